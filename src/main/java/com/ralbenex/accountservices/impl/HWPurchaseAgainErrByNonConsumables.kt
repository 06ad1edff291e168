/*
 * Recovers from a non-consumable purchase error by looking up existing non-consumable purchase
 * records for the product and, if one exists, validating it rather than failing. The lookup runs
 * in the activity's lifecycle coroutine scope. On a match, the loading dialog appears, Confirming
 * is reported, and validatePurchaseV2 runs. Without a match, the original error is toasted and
 * forwarded, and the dialog is hidden.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.proxy.showLoadDialog
import com.ralbenex.accountservices.proxy.toast
import com.huawei.hms.iap.IapClient
import kotlinx.coroutines.launch

internal fun HWPurchase.retryNonConsumableError(
    productId: String,
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    callback: PurchaseCallbackV2,
    purchaseResult: PurchaseResult,
    orderData: OrderData?
) {
    activity.lifecycleScope.launch {
        // A null query result skips everything below, leaving the callback uncalled and the dialog
        // unchanged.
        HWPurchaseManagerV2.queryUsefulPurchaseRecord(IapClient.PriceType.IN_APP_NONCONSUMABLE)?.let { list ->
            val purchaseData = list.firstOrNull {
                // The first record with this productId and purchaseState 0 wins.
                it.productId == productId && it.purchaseState == 0
            }
            if (purchaseData != null) {

                showLoadDialog(activity, purchaseReq, msg = PurchaseResult.AgainConfirmingErr().msg)
                callback.onPurchase(PurchaseResult.Confirming())
                // The true flag and a possibly null orderData are passed through to validation.
                validatePurchaseV2(activity, purchaseReq, purchaseResult, purchaseData, true, orderData, callback)

            } else {
                // 未查询到消耗记录
                toast(activity, purchaseReq,purchaseResult.msg)
                // The caller receives the same purchaseResult that triggered the retry.
                callback.onPurchase(purchaseResult)
                hideLoadDialog(activity, purchaseReq)
            }
        }
    }
}
