/*
 * Wraps a PurchaseCallbackV2 so that order-placement events pass straight through, while purchase
 * results also drive UI feedback through the HWPurchase helpers, running on the activity's
 * lifecycle scope. For AgainErr and Confirming results it shows a loading dialog, refreshes
 * membership state and hides the dialog. It then waits for a Boolean from JniLib.m, which decides
 * between reporting a failure and reporting PurchaseSuccess after an awaited dialog check. Every
 * other result is toasted and forwarded unchanged.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.purchase.PurchaseKit
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.showLoadDialog
import com.ralbenex.accountservices.proxy.toast
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PurchaseCallbackWrapper(
    private val callback: PurchaseCallbackV2,
    private val activity: ComponentActivity,
    private val purchase: HWPurchase,
    private val purchaseReq: PurchaseReq
) : PurchaseCallbackV2 {
    override fun onPlaceOrderError(code: Int, errorMsg: String) {
        callback.onPlaceOrderError(code, errorMsg)
    }

    override fun onPlaceOrderSuccess(orderData: OrderData) {
        callback.onPlaceOrderSuccess(orderData)
    }

    /**
     * The wrapped callback receives purchaseResult synchronously at the end of this method, before
     * the launched coroutine runs. For AgainErr and Confirming it is therefore notified twice:
     * first with the raw result, and later with the outcome chosen inside the coroutine.
     */
    override fun onPurchase(purchaseResult: PurchaseResult) {
        activity.lifecycleScope.launch {
            when (purchaseResult) {
                is PurchaseResult.AgainErr -> {
                    purchase.showLoadDialog(activity, purchaseReq, msg = PurchaseResult.AgainConfirmingErr().msg)
                    AccountManagerDispatcherV2.getInstance().queryMemState()
                    purchase.hideLoadDialog(activity, purchaseReq)
                    // The two lambdas turn the JniLib.m callbacks into a Boolean. True leads to a
                    // failure report with AgainErr, while false leads to the dialog check and then
                    // PurchaseSuccess after the when.
                    val flag = suspendCancellableCoroutine<Boolean> { cont ->
                        JniLib.m(activity, { cont.resume(true) }, { cont.resume(false) })
                    }
                    if (!flag) {
                        PurchaseKit.ifCurVipButNoLoginShowDialog(activity).await()
                    } else {
                        purchase.toast(activity, purchaseReq, PurchaseResult.AgainErr().msg)
                        callback.onPurchase(PurchaseResult.AgainErr())
                        return@launch
                    }
                }
                is PurchaseResult.Confirming -> {
                    purchase.showLoadDialog(activity, purchaseReq, msg = PurchaseResult.Confirming().msg)
                    AccountManagerDispatcherV2.getInstance().queryMemState()
                    purchase.hideLoadDialog(activity, purchaseReq)
                    // The same suspension as in the AgainErr branch, except that a true result is
                    // reported as SubFail.
                    val flag = suspendCancellableCoroutine<Boolean> { cont ->
                        JniLib.m(activity, { cont.resume(true) }, { cont.resume(false) })
                    }

                    if (!flag) {
                        PurchaseKit.ifCurVipButNoLoginShowDialog(activity).await()
                    } else {
                        purchase.toast(activity, purchaseReq, PurchaseResult.SubFail().msg)
                        callback.onPurchase(PurchaseResult.SubFail())
                        return@launch
                    }
                }
                else -> {
                    // Any other result shows its own message and is forwarded as is, with the
                    // dialog hidden last.
                    purchase.toast(activity, purchaseReq, purchaseResult.msg)
                    callback.onPurchase(purchaseResult)
                    purchase.hideLoadDialog(activity, purchaseReq)
                    return@launch
                }
            }

            // Reached only when the flag was false in either of the first two branches, once the
            // awaited dialog check has completed.
            purchase.toast(activity, purchaseReq, PurchaseResult.PurchaseSuccess().msg)
            callback.onPurchase(PurchaseResult.PurchaseSuccess())
        }
        callback.onPurchase(purchaseResult)
    }
}
