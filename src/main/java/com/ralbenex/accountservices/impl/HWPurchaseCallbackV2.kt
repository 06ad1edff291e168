/*
 * Wraps a caller's PurchaseCallbackV2 so that HWPurchase events are intercepted before they reach
 * it. Order errors and ordinary results are forwarded, then shown as a toast while the loading
 * dialog is hidden. AgainErr results with priceType 1 or 2 are routed back to HWPurchase for
 * recovery. Confirming results go to HWPurchase for confirmation and are not forwarded here.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.proxy.toast
import com.huawei.hms.iap.entity.InAppPurchaseData

class HWPurchaseCallbackV2(
    private val callback: PurchaseCallbackV2,
    private val purchase: HWPurchase,
    private val activity: ComponentActivity,
    private val purchaseReq: PurchaseReq,
    private val orderData: OrderData
) : PurchaseCallbackV2 {

    /**
     * The caller is notified first, then the message is shown and the dialog closed.
     */
    override fun onPlaceOrderError(code: Int, errorMsg: String) {
        callback.onPlaceOrderError(code, errorMsg)
        purchase.toast(activity, purchaseReq,errorMsg)
        purchase.hideLoadDialog(activity, purchaseReq)
    }

    override fun onPlaceOrderSuccess(orderData: OrderData) {
        callback.onPlaceOrderSuccess(orderData)
    }

    override fun onPurchase(purchaseResult: PurchaseResult) {

        // AgainErr with any other priceType falls through to the generic report at the end.
        if (purchaseResult is PurchaseResult.AgainErr) {
            if (purchaseReq.priceType == 1) {
                // 非消耗品 检查
                purchase.againErrByNonConsumables(
                    activity, purchaseReq, orderData, purchaseResult, callback
                )
                return
            } else if (purchaseReq.priceType == 2) {
                // 订阅
                purchase.againErrBySub(
                    activity, purchaseReq, orderData, purchaseResult, callback
                )
                return
            }
        }
        // If purchaseResultData is not an HWPurchaseResultData, nothing is forwarded, yet the
        // method still returns here.
        if (purchaseResult is PurchaseResult.Confirming) {
            (purchaseResult.purchaseResultData as? HWPurchaseResultData)?.let { purchaseResultData ->
                val purchaseInfo = purchaseResultData.purchaseResultInfo
                // The inner callback is passed on, not this wrapper, so later results bypass this
                // interception. The raw inAppPurchaseData string is parsed into InAppPurchaseData
                // first.
                purchase.purchaseConfirming(
                    activity,
                    purchaseReq,
                    purchaseResult,
                    InAppPurchaseData(purchaseInfo.inAppPurchaseData),
                    orderData,
                    callback
                )
            }
            return
        }
        // Every remaining result is toasted, forwarded to the caller, and the dialog hidden.
        purchase.toast(activity, purchaseReq,purchaseResult.msg)
        callback.onPurchase(purchaseResult)
        purchase.hideLoadDialog(activity, purchaseReq)
    }
}
