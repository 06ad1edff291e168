package com.ralbenex.accountservices.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import com.ralbenex.accountservices.ui.usercenter.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.AccountServer
import java.util.concurrent.TimeUnit

/** The settings page as the user centre opens it: sign out, close the account, change the phone. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signOut_closesThePage_andForgetsTheUser() {
        val activity = openSettings("13800000117")
        assertTrue(activity.findViewById<View>(R.id.bgas_tv_sign_out)!!.isShown)
        activity.findViewById<View>(R.id.bgas_tv_sign_out)!!.performClick()
        AccountTestStart.waitUntil("the page to close") { activity.isFinishing }
        assertTrue(AccountDataMeter.token.isNullOrEmpty())
    }

    @Test
    fun unregister_afterTheWarning_removesTheAccount() {
        val phone = "13800000217"
        val activity = openSettings(phone)
        val userNo = AccountDataMeter.userNO
        activity.findViewById<View>(R.id.bgas_ll_unregister)!!.performClick()
        ShadowLooper.idleMainLooper()
        val warning = activity.supportFragmentManager.findFragmentByTag("UnregisterWarningDialog") as DialogFragment
        warning.requireDialog().findViewById<View>(R.id.bgas_tv_confirm)!!.performClick()
        AccountTestStart.waitUntil("the page to close") { activity.isFinishing }
        assertTrue(AccountDataMeter.token.isNullOrEmpty())

        // The server forgot the user: the same phone now makes a new account.
        AccountTestStart.login(phone)
        assertNotEquals(userNo, AccountDataMeter.userNO)
    }

    @Test
    fun updatePhone_withTheNewNumbersCode() {
        val activity = openSettings("13800000317")
        activity.findViewById<View>(R.id.bgas_ll_update_phone)!!.performClick()
        AccountTestStart.waitUntil("the change-phone page") { activity.supportFragmentManager.fragments.any { it is UpdatePhoneFragment && it.isResumed } }
        val page = activity.supportFragmentManager.fragments.last { it is UpdatePhoneFragment }.requireView()
        val newPhone = "13800000417"
        page.findViewById<EditText>(R.id.bgas_et_phone)!!.setText(newPhone)
        tapLater(page.findViewById(R.id.bgas_tv_get_code)!!)
        AccountTestStart.waitUntil("the text code") { AccountServer.lastCode(newPhone) != null }
        page.findViewById<EditText>(R.id.bgas_et_code)!!.setText(AccountServer.lastCode(newPhone))
        tapLater(page.findViewById(R.id.bgas_tv_bind)!!)
        AccountTestStart.waitUntil("the page to close") { activity.isFinishing }

        val again = open()
        AccountTestStart.waitUntil("the new number") { again.findViewById<TextView>(R.id.bgas_tv_mobile)!!.text == newPhone }
        assertFalse(again.isFinishing)
    }

    /** Binding Huawei, the third party this app turns on: HMS Core is not on this device, so it stays unbound. */
    @Test
    fun bindHuawei_withoutHmsCore_staysUnbound() {
        val activity = openSettings("13800000617")
        val status = activity.findViewById<TextView>(R.id.bgas_tv_hw_bind_status)!!
        assertEquals(activity.getString(R.string.bgas_unbind), status.text.toString())
        // WeChat's row needs the app's WeChat settings, which this app doesn't give.
        assertFalse(activity.findViewById<View>(R.id.bgas_ll_bind_wx)!!.isShown)
        activity.findViewById<View>(R.id.bgas_ll_bind_hw)!!.performClick()
        assertEquals("开始绑定华为", ShadowToast.getTextOfLatestToast())
        AccountTestStart.waitUntil("the bind answer") { !activity.loadDialog.isShowing }
        assertEquals(activity.getString(R.string.bgas_unbind), status.text.toString())
    }

    /** Restoring membership from the settings page, with nothing bought, fails. */
    @Test
    fun restoreMembership_withNothingBought_fails() {
        val activity = openSettings("13800000717")
        activity.findViewById<View>(R.id.bgas_ll_restore_mem)!!.performClick()
        AccountTestStart.waitUntil("the restore answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("失败", ShadowToast.getTextOfLatestToast())
    }

    /** Subscription management, from the settings page, finds no subscription to manage. */
    @Test
    fun subscriptionManagement_showsNoSubscription() {
        val activity = openSettings("13800000517")
        activity.findViewById<View>(R.id.bgas_ll_subscription_manage)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionManageActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(SubscriptionManageActivity::class.java, intent).setup()
        compose.onNodeWithText("订阅管理").assertExists()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("暂无订阅")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Logs in and opens the settings page as the user centre does, once the server's bind state is shown. */
    private fun openSettings(phone: String): SettingActivity {
        AccountTestStart.start()
        AccountTestStart.login(phone)
        val activity = open()
        AccountTestStart.waitUntil("the bound phone") { activity.findViewById<TextView>(R.id.bgas_tv_mobile)!!.text == phone }
        return activity
    }

    /** The user centre's user row opens the settings page of a logged-in user. */
    private fun open(): SettingActivity {
        val centre = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        tapLater(centre.findViewById(R.id.bgas_cl_login)!!)
        val intent = shadowOf(centre).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    /** The account buttons ignore a tap within half a second of the last one. */
    private fun tapLater(view: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.performClick()
    }
}
