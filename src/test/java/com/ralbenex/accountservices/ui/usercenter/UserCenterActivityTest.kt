/*
 * Logs a number in through AccountTestStart and waits until the name view shows that number. It
 * then checks that the tip view reads "uid: " followed by AccountDataMeter.userNO. After
 * AccountDataMeter.clearAllData(), it builds a fresh activity, whose name view shows the
 * bgas_no_login string.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.widget.TextView
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user centre shows the logged-in user the server knows, and the logged-out state. */
@RunWith(RobolectricTestRunner::class)
class UserCenterActivityTest {

    @Test
    fun userCentre_showsTheUserFromTheServer_andLoggedOutAfterClearing() {
        AccountTestStart.start()
        AccountTestStart.login("13800000017")
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.bgas_tv_user_name)
        val uid = activity.findViewById<TextView>(R.id.bgas_tv_user_tip)
        // The name arrives after setup, so the test waits for it; only then is the uid line
        // compared with what userNO holds.
        AccountTestStart.waitUntil("the user's info") { name.text == "13800000017" }
        assertEquals("uid: ${AccountDataMeter.userNO}", uid.text.toString())

        AccountDataMeter.clearAllData()
        // A second activity is built after clearing, and its name is read straight after setup
        // with no wait, so the logged-out text must be set synchronously.
        val loggedOut = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.bgas_no_login), loggedOut.findViewById<TextView>(R.id.bgas_tv_user_name).text.toString())
    }
}
