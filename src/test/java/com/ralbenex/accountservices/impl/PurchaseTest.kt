package com.ralbenex.accountservices.impl

import android.app.Application
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountTestStart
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
import org.robolectric.annotation.Config

/**
 * Job 15: buying a membership through the plug-ins the module registers (HWPurchase, HWPay, WXPay)
 * against the stand-in server and store: every purchase ends unpaid, with its own result code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        activity.signIn("13800000151")
        val products = activity.await { PurchaseManager.obtainProductInfo(ProductInfoReq.createMemReq()) }.getOrThrow()
        val month = products.first { it.productId == "vip_month" }
        val req = PurchaseReq().setProductId(month.pid.toString()).setProductDataV2(month)
            .setPriceType(2).setPayMethod(PayMethod.HUAWEIIAP)

        PurchaseManager.purchaseV2(activity, req, callback)
        AccountTestStart.waitUntil("the purchase to end") { callback.events.isNotEmpty() }

        // HMS Core is absent: the store never opens its payment page, nothing is paid.
        assertEquals(listOf("orderError -1"), callback.events)
        assertNotNull(req.orderDataV2?.outTradeNo)
    }

    @Test
    fun weChatPay_endsWithoutPayInfo_orWithoutWeChat() {
        fun pay(payInfo: String?) = PurchaseUtil.getInstance().purchaseV2(activity,
            PurchaseReq().setProductId("1").setPayMethod(PayMethod.WXPAY).setOrderDataV2(OrderData(outTradeNo = "t1", payInfo = payInfo)),
            callback)

        pay(null)
        pay("""{"appid":"wx1","partnerid":"p","prepayid":"pp","noncestr":"n","timestamp":"1","package":"Sign=WXPay","sign":"s"}""")
        assertEquals(listOf("result 2010", "result 9898"), callback.events)
    }
}
