package com.ralbenex.accountservices.grade

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.datastore.impl.MMKVDataMeter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Rating: the rating dialog, its "like" answer and the rules that open it by itself. */
@RunWith(RobolectricTestRunner::class)
class GradeTest {

    @Test
    fun like_opensTheStorePage_andTheDialogNeverShowsAgain() {
        AccountTestStart.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GradeHelper.showGradeDialog(activity)
        val dialog = ShadowDialog.getLatestDialog() as GradeDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<TextView>(R.id.bgas_tv_like)!!.performClick()
        AccountTestStart.waitUntil("the store page") { shadowOf(activity).peekNextStartedActivity() != null }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertFalse(dialog.isShowing)

        ShadowDialog.reset()
        GradeHelper.showGradeDialog(activity)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun newUserRule_countsAppEntries_andLaterClickRule_needsMoreEntriesSinceTheClick() {
        AccountTestStart.start()
        val rules = GradeHelper.initRemoteIsShowGrade(
            """{"data":{"default":{"open":"true","probability":"100","functionStartNum":"2","timeOn":"0",
            "popUpTiming":true,"popUpTimingPlan":"plan2","popUpTimingCount":3,
            "thatLaterClicks":true,"thatLaterClicksPlan":"plan2","thatLaterClicksCount":1}}}"""
        )
        assertEquals(3, rules.popUpTimingCount)
        // A new user (this start is the first entry): only from the third entry on.
        enterApp(1)
        assertFalse(GradeHelper.assertAutoStartPremise(rules))
        enterApp(1)
        assertTrue(GradeHelper.assertAutoStartPremise(rules))

        // Shown once and answered "later": more than one entry since that answer is needed.
        val source = GradeDataSource()
        source.showGradeDialog()
        source.clickNextTime()
        enterApp(1)
        assertFalse(GradeHelper.assertAutoStartPremise(rules))
        enterApp(1)
        assertTrue(GradeHelper.assertAutoStartPremise(rules))
    }

    /** Each start of the module counts one entry into the app. */
    private fun enterApp(times: Int) = repeat(times) {
        AccountDataMeter.init(MMKVDataMeter())
    }
}
