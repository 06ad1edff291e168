package com.ralbenex.accountservices.logic.quick

import android.app.Activity
import com.ralbenex.accountservices.AccountTestStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Huawei login a purchase asks for: after the privacy consent the platform login is
 * tried; with no Huawei services on the device it fails and the page reports "not logged in".
 */
@RunWith(RobolectricTestRunner::class)
class QuickLoginActTest {

    @Test
    fun agreeing_triesThePlatformLogin_whichFailsWithoutHuaweiServices() {
        AccountTestStart.start()
        val activity = Robolectric.buildActivity(QuickLoginAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as LoginPrivacyDialog
        assertTrue(dialog.isShowing)

        dialog.binding.btnAgreePrivacyPolicy.performClick()
        AccountTestStart.waitUntil("the login page to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun refusing_closesThePage() {
        AccountTestStart.start()
        val activity = Robolectric.buildActivity(QuickLoginAct::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as LoginPrivacyDialog).binding.btnDisagreePrivacyPolicy.performClick()
        assertTrue(activity.isFinishing)
    }
}
