/*
 * Recovers from a subscription purchase error by checking existing subscription records for the
 * product and validating a matching one instead of reporting failure. The query runs in a
 * coroutine bound to the activity's lifecycle. Unlike the consumable and non-consumable variants,
 * a record must also report isSubValid. A match shows the loading dialog, reports Confirming and
 * validates. Otherwise the original error is toasted and forwarded.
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

internal fun HWPurchase.retrySubscriptionError(
    productId: String,
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    callback: PurchaseCallbackV2,
    purchaseResult: PurchaseResult,
    orderData: OrderData?
) {
    activity.lifecycleScope.launch {

        // When the query yields null, no branch runs and the caller gets no callback.
        HWPurchaseManagerV2.queryUsefulPurchaseRecord(IapClient.PriceType.IN_APP_SUBSCRIPTION)?.let { list ->
            val purchaseData = list.firstOrNull {
                // A record with purchaseState 0 but isSubValid false does not count, so the error
                // path is taken.
                it.productId == productId && it.purchaseState == 0 && it.isSubValid
            }
            if (purchaseData != null) {
                showLoadDialog(activity, purchaseReq, msg = PurchaseResult.AgainConfirmingErr().msg)
                callback.onPurchase(PurchaseResult.Confirming())
                // Validation is told this is a retry via true; orderData may be null.
                validatePurchaseV2(activity, purchaseReq, purchaseResult, purchaseData, true, orderData, callback)
            } else {
                // 未查询到消耗记录
                toast(activity, purchaseReq,purchaseResult.msg)
                // The original error result is passed on unchanged, then the dialog is closed.
                callback.onPurchase(purchaseResult)
                hideLoadDialog(activity, purchaseReq)
            }
        }
    }
}
