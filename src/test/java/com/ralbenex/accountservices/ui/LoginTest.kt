/*
 * Drives the login screen through Robolectric as a user would: it opens the screen from Login's
 * start intent, moves between fragments by tapping, fills in fields and reads SMS codes from
 * AccountServer. Success means the activity finishes with result code 888 and AccountDataMeter
 * holds a token. Failure is checked through the toast, the loading dialog and an empty token. The
 * helpers at the end wait for the wanted fragment to be resumed, and move the main looper's clock
 * past the buttons' half-second tap guard before each click.
 */
package com.ralbenex.accountservices.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.Login
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.ForgetPDFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.accountservices.ui.fragment.PasswordLoginFragment
import com.ralbenex.accountservices.ui.fragment.VerificationFragment
import com.ralbenex.commonbase.utils.LoadingDialogPostData
import com.ralbenex.commonbase.utils.ToastLoadDLiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.AccountServer
import java.util.concurrent.TimeUnit

/**
 * The login screen as the app opens it (Login.getStartLoginIntent): Huawei sign-in first,
 * "other phone number" for the code page, and from there register, password login and forget
 * password.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun phoneAndCode_logsIn_andReturnsSuccess() {
        val activity = openCodePage()
        val page = page<VerificationFragment>(activity)
        val phone = "13800000016"
        page.text(R.id.bgas_et_phone, phone)
        page.tap(R.id.bgas_tv_get_code)
        // The send runs in the background, so the test waits until AccountServer has recorded a
        // code for this number before typing it.
        AccountTestStart.waitUntil("the text code") { AccountServer.lastCode(phone) != null }
        page.text(R.id.bgas_et_code, AccountServer.lastCode(phone)!!)
        agree(activity)
        page.tap(R.id.bgas_btn_login)

        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
        assertFalse(AccountDataMeter.token.isNullOrEmpty())
    }

    @Test
    fun register_logsInWithTheNewPassword_andPasswordLoginWorksLater() {
        val phone = "13800000116"
        var activity = openCodePage()
        var page = page<VerificationFragment>(activity)
        page.tap(R.id.bgas_tv_register)
        page.text(R.id.bgas_et_phone, phone)
        page.tap(R.id.bgas_tv_get_code_register)
        AccountTestStart.waitUntil("the text code") { AccountServer.lastCode(phone) != null }
        page.text(R.id.bgas_et_code, AccountServer.lastCode(phone)!!)
        page.text(R.id.bgas_et_password, "secret16")
        agree(activity)
        page.tap(R.id.bgas_btn_register)
        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)

        // Signed out, the same user logs in with the password.
        AccountDataMeter.clearAllData()
        activity = openCodePage()
        page<VerificationFragment>(activity).tap(R.id.bgas_tv_login_password)
        page = page<PasswordLoginFragment>(activity)
        page.text(R.id.bgas_et_phone, phone)
        page.text(R.id.bgas_et_password, "wrong")
        agree(activity)
        // Resetting first means the wait below ends on this attempt's toast, not one left over
        // from earlier.
        ShadowToast.reset()
        page.tap(R.id.bgas_tv_login)
        AccountTestStart.waitUntil("the wrong password's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loadDialog.isShowing)
        assertFalse("a wrong password must not log in", activity.isFinishing)
        assertTrue(AccountDataMeter.token.isNullOrEmpty())

        page.text(R.id.bgas_et_password, "secret16")
        page.tap(R.id.bgas_tv_login)
        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
    }

    @Test
    fun forgetPassword_setsANewPassword() {
        val phone = "13800000216"
        AccountTestStart.start()
        AccountTestStart.login(phone) // a user made by code login has no password yet
        AccountDataMeter.clearAllData()
        // The login above already made AccountServer record a code for this number, so waiting for
        // a non-null code would pass at once; the wait below looks for a code different from this
        // one.
        val codeBefore = AccountServer.lastCode(phone)

        val activity = openCodePage()
        page<VerificationFragment>(activity).tap(R.id.bgas_tv_login_password)
        page<PasswordLoginFragment>(activity).tap(R.id.bgas_tv_forget_pd)
        val page = page<ForgetPDFragment>(activity)
        page.text(R.id.bgas_et_phone, phone)
        page.tap(R.id.bgas_tv_pd_next)
        // Checked right after tap, which has already run the main looper, so the second step must
        // appear without any server answer.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.bgas_cl_step2)!!.visibility)
        page.tap(R.id.bgas_tv_get_code)
        AccountTestStart.waitUntil("the text code") { AccountServer.lastCode(phone) != codeBefore }
        page.text(R.id.bgas_et_code, AccountServer.lastCode(phone)!!)
        page.text(R.id.bgas_et_password, "renewed16")
        page.tap(R.id.bgas_tv_pd_confirm)
        // The reset counts as done once no ForgetPDFragment is left in the fragment manager.
        AccountTestStart.waitUntil("back on the password page") { activity.supportFragmentManager.fragments.none { it is ForgetPDFragment } }

        val login = page<PasswordLoginFragment>(activity)
        login.text(R.id.bgas_et_phone, phone)
        login.text(R.id.bgas_et_password, "renewed16")
        agree(activity)
        login.tap(R.id.bgas_tv_login)
        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
    }

    /** Huawei sign-in, the first page: HMS Core is not on this device, so the page stays and nobody is logged in. */
    @Test
    fun huaweiSignIn_withoutHmsCore_leavesThePageOpen() {
        val app = AccountTestStart.start()
        AccountDataMeter.clearAllData()
        // Built straight from the start intent, without openCodePage, so the test stays on the
        // first page.
        val activity = Robolectric.buildActivity(LoginTemplateActivity::class.java, Login.getInstance().getStartLoginIntent(app)!!).setup().get()
        val page = page<FastLoginFragment>(activity)
        // This page's own agreement box, not the one agree ticks on LoginFragment.
        page.tap(R.id.bgas_tv_agreement)
        ShadowToast.reset()
        page.tap(R.id.bags_ll_one_key_login)
        // There is no state to wait for when the sign-in fails in the background, so about a
        // second of idling with real sleeps gives the failure time to post its toast.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals("失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loadDialog.isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(AccountDataMeter.token.isNullOrEmpty())
    }

    /** A loading-dialog post's cancel settings reach the dialog shown on the login page. */
    @Test
    fun loadingDialogPost_appliesItsCancelSettings() {
        val app = AccountTestStart.start()
        val activity = Robolectric.buildActivity(LoginTemplateActivity::class.java, Login.getInstance().getStartLoginIntent(app)!!).setup().get()
        ToastLoadDLiveDataBus.postLoadDialog(LoadingDialogPostData.create().cancelable(false))
        ShadowLooper.idleMainLooper()
        // The post is handled on the main looper, so the looper is idled before the check that the
        // activity's own loadDialog is the dialog shown.
        assertSame(activity.loadDialog, ShadowDialog.getLatestDialog())
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        // Cancelling on an outside touch makes an Android dialog cancelable again, so it is posted apart.
        ToastLoadDLiveDataBus.postLoadDialog(LoadingDialogPostData.create().cancelable(false).canceledOnTouchOutside(true))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside)
    }

    /** Opens the login screen as the app does and goes on from Huawei sign-in to the code page. */
    private fun openCodePage(): LoginTemplateActivity {
        val app = AccountTestStart.start()
        AccountDataMeter.clearAllData()
        val intent = Login.getInstance().getStartLoginIntent(app)!!
        val activity = Robolectric.buildActivity(LoginTemplateActivity::class.java, intent).setup().get()
        // Moves the main looper's clock 600 ms so that this click lands outside the same
        // half-second tap window that tap skips.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        activity.findViewById<TextView>(R.id.bgas_tv_other_login)!!.performClick()
        AccountTestStart.waitUntil("the code login page") { activity.supportFragmentManager.fragments.any { it is VerificationFragment && it.isResumed } }
        return activity
    }

    /** Ticks the agreement box under the login pages (the login frame's). */
    private fun agree(activity: LoginTemplateActivity) = page<LoginFragment>(activity).tap(R.id.bgas_tv_agreement)

    /**
     * Reified so that the is F check works at run time. It waits until some fragment of type F is
     * resumed, then returns the view of the last fragment of that type in the list, so a newer
     * instance wins over an older one still held.
     */
    private inline fun <reified F : Fragment> page(activity: LoginTemplateActivity): View {
        AccountTestStart.waitUntil("${F::class.simpleName}") { activity.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return activity.supportFragmentManager.fragments.last { it is F }.requireView()
    }

    private fun View.text(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** The login buttons ignore a tap within half a second of the last one. */
    private fun View.tap(id: Int) {
        // Idling 600 ms of looper time moves the clock past the half-second window since the
        // previous tap; the second idle runs whatever the click posted.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }
}
