/*
 * Drives purchases through PurchaseManager and PurchaseUtil and checks the codes RecordingCallback
 * collects. The IAP path first gets the membership products and places an order on the server,
 * then fails at the store step. The WeChat path is tried without pay info, with pay info but no
 * WeChat package, and with the package installed and a cancelled answer delivered through
 * BaseWXPayEntryActivity. setUp gives each test a fresh module start and activity.
 */
package com.ralbenex.accountservices.impl

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.WXConfig
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.accountservices.proxy.req.PayMethod
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Buying a membership through the plug-ins the module registers (HWPurchase, HWPay, WXPay)
 * against the stand-in server and store: every purchase ends unpaid, with its own result code.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var activity: ComponentActivity
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        AccountTestStart.start()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @Test
    fun huaweiMembership_isOrderedOnTheServer_thenTheStoreRefusesToPay() {
        AccountTestStart.login("13800000151")
        // getOrThrow makes a failed product query fail the test here rather than at the product
        // lookup below.
        val products = activity.await { PurchaseManager.obtainProductInfo(ProductInfoReq.createMemReq()) }.getOrThrow()
        val month = products.first { it.productId == "vip_month" }
        val req = PurchaseReq().setProductId(month.pid.toString()).setProductDataV2(month)
            .setPriceType(2).setPayMethod(PayMethod.HUAWEIIAP)

        PurchaseManager.purchaseV2(activity, req, callback)
        AccountTestStart.waitUntil("the purchase to end") { callback.events.isNotEmpty() }

        // HMS Core is absent: the store never opens its payment page, nothing is paid.
        assertEquals(listOf("orderError -1"), callback.events)
        // An order number on the request shows the server order was created before the store step
        // failed.
        assertNotNull(req.orderDataV2?.outTradeNo)
    }

    /**
     * Goes straight to PurchaseUtil with a ready OrderData, so the test chooses payInfo itself and
     * needs no login.
     */
    private fun weChatPay(payInfo: String?) = PurchaseUtil.getInstance().purchaseV2(activity,
        PurchaseReq().setProductId("1").setPayMethod(PayMethod.WXPAY).setOrderDataV2(OrderData(outTradeNo = "t1", payInfo = payInfo)),
        callback)

    private val payInfo = """{"appid":"wx1","partnerid":"p","prepayid":"pp","noncestr":"n","timestamp":"1","package":"Sign=WXPay","sign":"s"}"""

    @Test
    fun weChatPay_endsWithoutPayInfo_orWithoutWeChat() {
        weChatPay(null)
        weChatPay(payInfo)
        // Without payInfo the result is 2010; with payInfo but no WeChat package on the device it
        // is 9898.
        assertEquals(listOf("result 2010", "result 9898"), callback.events)
    }

    @Test
    fun weChatPay_cancelledInWeChat_comesBackThroughThePayEntryAsCancel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registering the WeChat package name makes the app appear installed, and wxConfig
        // supplies the app id wx1 that payInfo's appid also names.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        AccountConfig.getInstance().wxConfig = WXConfig("wx1", "secret")
        try {
            weChatPay(payInfo)
            // WeChat answers the app's pay entry activity: a pay response (5), cancelled (-2).
            val answer = Intent().putExtra("_wxapi_resp_type", 5).putExtra("_wxapi_resp_errcode", -2)
            Robolectric.buildActivity(BaseWXPayEntryActivity::class.java, answer).setup()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the entry relays it half a second later
            assertEquals(listOf("result 1001"), callback.events)
        } finally {
            // AccountConfig is one instance for the whole process, so wxConfig is cleared even on
            // failure to keep later tests on the no-WeChat path.
            AccountConfig.getInstance().wxConfig = null
        }
    }
}
