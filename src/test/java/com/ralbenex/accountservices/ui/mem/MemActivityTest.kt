/*
 * Drives MemActivity the way its entry point launches it. A bare host activity calls
 * startMemActivity, and Robolectric records the started intent on the host's shadow instead of
 * running it. The test then builds MemActivity from that intent and, through
 * AccountTestStart.waitUntil, waits until the product adapter holds loaded items before touching
 * the page. One test checks the product ids and the result after paying with the agreement ticked;
 * the other pays unticked and follows the dialog that this raises.
 */
package com.ralbenex.accountservices.ui.mem

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.logic.startMemActivity
import com.ralbenex.accountservices.logic.view.dialog.MemProtocolDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The membership page the camera settings open, its products from the server, unpaid. */
@RunWith(RobolectricTestRunner::class)
class MemActivityTest {

    @Test
    fun memberPage_showsTheServersProducts_andPayingLeavesItUnpaid() {
        AccountTestStart.start()
        // The camera settings screen opens it from its member card.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        host.startMemActivity()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MemActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(MemActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.bgas_rv_product)
        val adapter = list.adapter as BaseProductAdapter
        // The list can already hold items while its first one still reports isEmpty(), so both
        // conditions are checked before the ids are read.
        AccountTestStart.waitUntil("the products") { adapter.data.isNotEmpty() && !adapter.data[0].isEmpty() }
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), adapter.data.map(ProductDataV2::productId))

        // Ticking the agreement first lets the pay click go on to the purchase; unticked, the page
        // raises MemProtocolDialog instead, as the second test shows.
        activity.findViewById<TextView>(R.id.cb_protocol).performClick()
        activity.findViewById<TextView>(R.id.bgas_tv_pay).performClick()
        // Twenty rounds of idling the main looper and sleeping 50 ms give the purchase about one
        // second to reach its result before the checks.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // Nothing was paid: the page is still open and reports 1 (not bought) to its caller.
        assertFalse(activity.isFinishing)
        // resultCode is what the page passed to setResult; 1 is neither RESULT_OK (-1) nor
        // RESULT_CANCELED (0).
        assertEquals(1, shadowOf(activity).resultCode)
    }

    @Test
    fun subscription_withoutTheRenewalAgreement_asksForItBeforeBuying() {
        AccountTestStart.start()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        host.startMemActivity()
        val activity = Robolectric.buildActivity(MemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.bgas_rv_product).adapter as BaseProductAdapter
        AccountTestStart.waitUntil("the products") { adapter.data.isNotEmpty() && !adapter.data[0].isEmpty() }

        // The first product is a subscription: paying without the tick only asks.
        activity.findViewById<TextView>(R.id.bgas_tv_pay).performClick()
        // The latest dialog Robolectric saw is the one the pay click raised; any other type fails
        // the check.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is MemProtocolDialog && dialog.isShowing)
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_protocol).isChecked)

        // Agreeing ticks the box and goes on to buy.
        dialog!!.findViewById<TextView>(com.ralbenex.accountservices.logic.R.id.bgas_tv_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.findViewById<CheckBox>(R.id.cb_protocol).isChecked)
    }
}
