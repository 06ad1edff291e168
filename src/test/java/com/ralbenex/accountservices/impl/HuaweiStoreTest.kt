/*
 * Exercises membership purchase, order records and subscription management with the IAP client's
 * two calls answered by TestStore, which hands out a payment intent and one owned purchase for
 * each price type. Each test gets a fresh module start and activity from setUp and logs in its own
 * phone number, so no test sees another's account. A purchase goes through PurchaseManager, and
 * the test then plays the payment page by returning a result whose returnCode the module reads.
 * RecordingCallback keeps the module's reports in order, so each assertion checks both which
 * reports came and their sequence.
 */
package com.ralbenex.accountservices.impl

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.Status
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.logic.purchase.SubscriptionManager
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PayMethod
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Membership purchase and restore where the Huawei store answers: the test plays the store (a shadow of the
 * stand-in client that opens its payment page and owns one purchase of each kind) and the
 * store's payment page (the activity result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HuaweiStoreTest.TestStore::class], instrumentedPackages = ["com.huawei.hms.iap"])
class HuaweiStoreTest {

    @Implements(IapClient::class)
    class TestStore {
        /**
         * Status code 0 with an intent as its resolution lets the module start that intent for a
         * result, which is the page buyMonthThenPageAnswers later answers.
         */
        @Implementation
        fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult> =
            Task.completed(PurchaseIntentResult(Status(0, "", Intent("test.cashier"))))

        @Implementation
        fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> {
            // In the IAP library, priceType 0, 1 and 2 mean consumable, non-consumable and
            // subscription, so each query returns exactly one record of its kind; only the
            // subscription record has subValid, autoRenewing and a subscriptionId.
            val record = when (req.priceType) {
                0 -> """{"productId":"coins","kind":0,"purchaseState":0,"price":600,"orderID":"o0","payOrderId":"p0","purchaseToken":"t0"}"""
                1 -> """{"productId":"vip_forever","kind":1,"purchaseState":0,"price":19800,"orderID":"o1","payOrderId":"p1","purchaseToken":"t1"}"""
                else -> """{"productId":"vip_year","kind":2,"purchaseState":0,"price":9800,"orderID":"o2","payOrderId":"p2","purchaseToken":"t2","subValid":true,"autoRenewing":true,"subscriptionId":"s2"}"""
            }
            // The purchase list and the signature list pair up by position, one signature for the
            // one record.
            return Task.completed(OwnedPurchasesResult(listOf(record), listOf("signature")))
        }
    }

    private lateinit var activity: ComponentActivity
    /**
     * Shared by every purchase in a test; buyMonthThenPageAnswers clears it first so each
     * assertion sees only that purchase's reports.
     */
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        AccountTestStart.start()
        // A new activity for each test keeps the started activities and results of an earlier test
        // out of the shadow's queue.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Buys vip_month as a subscription (priceType 2) and waits for the first report before
     * answering, because the payment page is only started after the order; it then waits for a
     * second report, the purchase result.
     */
    private fun buyMonthThenPageAnswers(returnCode: Int) {
        callback.events.clear()
        val month = ProductDataV2(pid = 1, productId = "vip_month", productType = 1101)
        PurchaseManager.purchaseV2(activity, PurchaseReq().setProductId("1").setProductDataV2(month)
            .setPriceType(2).setPayMethod(PayMethod.HUAWEIIAP), callback)
        AccountTestStart.waitUntil("the payment page") { callback.events.isNotEmpty() }
        val page = shadowOf(activity).nextStartedActivityForResult
        // The page answers RESULT_OK and carries the outcome in returnCode: 60000 is the IAP
        // library's cancel code and 60051 its already-owned code.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, Intent().putExtra("returnCode", returnCode))
        AccountTestStart.waitUntil("the purchase result") { callback.events.size >= 2 }
    }

    @Test
    fun paymentPageCodes_cancelled_andAlreadyOwnedWithNoRecordOfIt() {
        AccountTestStart.login("13800000152")
        buyMonthThenPageAnswers(60000)
        assertEquals(listOf("ordered", "result 1001"), callback.events)
        // "already owned", but the store holds no valid subscription to vip_month: the error stands.
        buyMonthThenPageAnswers(60051)
        assertEquals(listOf("ordered", "result 1003"), callback.events)
    }

    @Test
    fun orderRecords_putTheStoresFirst_thenTheServers() {
        AccountTestStart.login("13800000153")
        val records = activity.await { AccountManagerDispatcherV2.getInstance().queryOrderRecord() }
        // The stand-in server keeps no paid orders, so only the store's three are listed.
        assertEquals(listOf("vip_year", "vip_forever", "coins"), records.map { it.productId })
        // payMode follows each record's kind: subscription (2) gives 1101, non-consumable (1)
        // gives 1201, consumable (0) gives 1001.
        assertEquals(listOf(1101, 1201, 1001), records.map { it.payMode })
        // The coins record's price of 600 is expected back as 6.0, so the record's price is
        // divided by 100.
        assertEquals(6.0, records[2].price, 0.0)
    }

    @Test
    fun subscriptionManagement_listsTheStoresRenewingOne_andTheServerRefusesToCancelIt() {
        AccountTestStart.login("13800000155")
        // Of the three owned records only the subscription is listed; the coins and vip_forever
        // purchases are left out.
        val subscriptions = activity.await { SubscriptionManager.queryAllSubscriptions() }
        assertEquals(listOf("vip_year"), subscriptions.map { it.productId })
        val sub = subscriptions[0]
        // subscriptionId s2 and purchaseToken t2 are taken unchanged from TestStore's subscription
        // record.
        assertEquals(listOf("hw_sdk", "华为", "s2", "t2"), listOf(sub.subType, sub.displayName, sub.subscriptionId, sub.purchaseToken))
        // The stand-in server holds no Huawei subscription of this user to stop.
        assertTrue(activity.await { SubscriptionManager.cancelSubscription(sub) }.isFailure)
    }
}
