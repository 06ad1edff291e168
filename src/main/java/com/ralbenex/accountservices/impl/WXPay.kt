/*
 * Starts a WeChat Pay payment and reports the outcome asynchronously. purchaseV2 checks for order
 * data and pay info, parses the pay info JSON into WxPayData, registers the configured app ID, and
 * sends a PayReq. It then subscribes a one-shot observer to WxConfig.purchaseResultBus, which
 * turns the posted code into a PurchaseResult. Only one observer is held at a time, and onDestroy
 * detaches any still pending.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.WxPayData
import com.ralbenex.accountservices.proxy.IPurchasePayProxy
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.google.gson.Gson

/**
 * 微信内购
 */

class WXPay : IPurchasePayProxy {

    /**
     * Holds the observer for the payment in progress, so that a new purchase or onDestroy can
     * detach it from the shared bus.
     */
    private var purchaseResultObserver: Observer<Int>? = null

    override fun getPurchasePayType(): Int {
        return 2
    }



    override fun purchaseV2(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallbackV2
    ) {
        val orderDataV2 = purchaseReq.orderDataV2
        if (orderDataV2 == null) {
            callback.onPurchase(PurchaseResult.OrdNull())
            return
        }
        val payInfo = orderDataV2.payInfo
        if (payInfo == null) {
            callback.onPurchase(PurchaseResult.PayInfoNull())
            return
        }

        // payInfo is read as JSON whose fields are copied one by one into the PayReq below.
        val wxPayData = Gson().fromJson(payInfo, WxPayData::class.java)
        val iwxapi = WXAPIFactory.createWXAPI(activity, AccountConfig.instance.wxConfig?.appID)
        // 将用户的appId注册到微信
        val isRegistered =
            iwxapi.registerApp(AccountConfig.instance.wxConfig?.appID)
        // When registration fails, AppNotInstall is reported and no payment request is sent.
        if (!isRegistered) {
            callback.onPurchase(PurchaseResult.AppNotInstall())
            return
        }

        val req = PayReq()
        req.appId = wxPayData.appid
        req.partnerId = wxPayData.partnerid
        req.prepayId = wxPayData.prepayid
        req.nonceStr = wxPayData.noncestr
        req.timeStamp = wxPayData.timestamp
        req.packageValue = wxPayData.packageX
        req.extData = orderDataV2.developerPayload
        req.sign = wxPayData.sign
        iwxapi.sendReq(req)
        // Detaches the observer left by any earlier purchase, so that only this call's callback
        // gets the next code.
        clearPurchaseResultObserver()
        purchaseResultObserver = object : Observer<Int> {
            override fun onChanged(code: Int) {
                // Codes other than 0, -1 and -2 produce no callback, but the observer is still
                // removed.
                when(code){
                    0 -> callback.onPurchase(PurchaseResult.PurchaseSuccess())
                    -1 -> callback.onPurchase(PurchaseResult.PurchaseFail())
                    -2 -> callback.onPurchase(PurchaseResult.Cancel())
                }
                // Removes exactly this observer, even if a later purchase has already replaced the
                // field.
                clearPurchaseResultObserver(this)
            }
        }
        WxConfig.purchaseResultBus.observeForever(purchaseResultObserver!!)
    }

    override fun onDestroy() {
        clearPurchaseResultObserver()
    }

    /**
     * The field is cleared only while it still points to the removed observer, so removing an
     * older observer keeps a newer one.
     */
    private fun clearPurchaseResultObserver(observer: Observer<Int>? = purchaseResultObserver) {
        observer?.let {
            WxConfig.purchaseResultBus.removeObserver(it)
            if (purchaseResultObserver == it) {
                purchaseResultObserver = null
            }
        }
    }

}
