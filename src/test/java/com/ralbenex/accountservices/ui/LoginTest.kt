package com.ralbenex.accountservices.ui

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.Login
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AccountServer

/** Job 16: the login screen as the app opens it, logging in with a phone number and a text code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {

    @Test
    fun phoneAndCode_logsIn_andReturnsSuccess() {
        val app = AccountTestStart.start()
        AccountDataMeter.clearAllData()
        val intent = Login.getInstance().getStartLoginIntent(app)!!
        val activity = Robolectric.buildActivity(LoginTemplateActivity::class.java, intent).setup().get()
        // Huawei login comes first (HWInit); "other phone number" opens code login.
        activity.findViewById<TextView>(R.id.bgas_tv_other_login).performClick()
        AccountTestStart.waitUntil("code login page") { activity.findViewById<EditText>(R.id.bgas_et_phone) != null }

        val phone = "13800000016"
        activity.findViewById<EditText>(R.id.bgas_et_phone).setText(phone)
        activity.findViewById<TextView>(R.id.bgas_tv_get_code).performClick()
        AccountTestStart.waitUntil("the text code") { AccountServer.lastCode(phone) != null }
        activity.findViewById<EditText>(R.id.bgas_et_code).setText(AccountServer.lastCode(phone))
        activity.findViewById<TextView>(R.id.bgas_tv_agreement).performClick()
        Thread.sleep(600) // the button ignores taps within half a second of the last one
        activity.findViewById<TextView>(R.id.bgas_btn_login).performClick()

        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
        assertEquals(false, AccountDataMeter.token.isNullOrEmpty())
    }
}
