/*
 * Opens the membership screen the way startMemActivity launches it, taps its two links and checks
 * that each starts the expected activity, which loads a bundled HTML asset into its WebView.
 * Robolectric only records started activities, so each Intent is taken from the shadow and built
 * by hand.
 */
package com.ralbenex.accountservices.logic.web

import android.webkit.WebView
import android.widget.TextView
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.logic.startMemActivity
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.mem.MemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The membership page's renewal agreement and service description open their pages. */
@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {

    @Test
    fun membershipLinks_openTheAgreementAndServicePages_fromTheAppsAssets() {
        val app = AccountTestStart.start()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        host.startMemActivity()
        // The host activity only records the Intent that startMemActivity fires; building
        // MemActivity from that Intent keeps whatever extras the launcher sets.
        val mem = Robolectric.buildActivity(MemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        mem.findViewById<TextView>(R.id.bgas_tv_payment_protocol).performClick()
        val agreement = shadowOf(mem).nextStartedActivity
        assertEquals(SubAgreementAct::class.java.name, agreement.component!!.className)
        val agreementPage = Robolectric.buildActivity(SubAgreementAct::class.java, agreement).setup().get()
        assertPage(agreementPage.findViewById(com.ralbenex.accountservices.logic.R.id.web_main), "html/SubServiceAgreement.html")

        Thread.sleep(600) // taps within half a second of the last one are ignored
        mem.findViewById<TextView>(R.id.bgas_tv_mem_service_desc).performClick()
        val desc = shadowOf(mem).nextStartedActivity
        assertEquals(MbServiceDescAct::class.java.name, desc.component!!.className)
        val descPage = Robolectric.buildActivity(MbServiceDescAct::class.java, desc).setup().get()
        assertPage(descPage.findViewById(com.ralbenex.accountservices.logic.R.id.web_main), "html/MbServiceDescription.html")
    }

    /**
     * Checks both the URL the WebView was last told to load and that the asset really ships with
     * the app. Shadow WebViews render nothing, so searching the file for "function set" is how the
     * test confirms the content is there.
     */
    private fun assertPage(web: WebView, asset: String) {
        assertEquals("file:///android_asset/$asset", shadowOf(web).lastLoadedUrl)
        val page = web.context.assets.open(asset).bufferedReader().readText()
        assertTrue(page.contains("function set"))
    }
}
