/*
 * Recovers from a consumable purchase error by searching the user's existing consumable purchase
 * records for the same product and, on a match, running validation again instead of reporting
 * failure. The lookup runs in a coroutine tied to the activity's lifecycle. A match shows a
 * loading dialog, reports Confirming, then validates. No match toasts and forwards the original
 * error.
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

internal fun HWPurchase.retryConsumableError(
    productId: String,
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    callback: PurchaseCallbackV2,
    purchaseResult: PurchaseResult,
    orderData: OrderData?
) {
    activity.lifecycleScope.launch {

        // If the query returns null, the let block is skipped, so neither the callback nor the
        // dialog is touched.
        HWPurchaseManagerV2.queryUsefulPurchaseRecord(IapClient.PriceType.IN_APP_CONSUMABLE)?.let { list ->

            val purchaseData = list.firstOrNull {
                // Only the first record for this product with purchaseState 0 is used; later
                // matches are ignored.
                it.productId == productId && it.purchaseState == 0
            }
            if (purchaseData != null) {

                showLoadDialog(activity, purchaseReq, msg = PurchaseResult.AgainConfirmingErr().msg)
                callback.onPurchase(PurchaseResult.Confirming())
                // Passes true for this retry path; orderData may be null here.
                validatePurchaseV2(activity, purchaseReq, purchaseResult, purchaseData, true, orderData, callback)

            } else {
                // 未查询到消耗记录
                toast(activity, purchaseReq,purchaseResult.msg)
                // The original purchaseResult is forwarded unchanged before the dialog is hidden.
                callback.onPurchase(purchaseResult)
                hideLoadDialog(activity, purchaseReq)
            }

        }
    }
}
