/*
 * Verifies a completed purchase with the server before reporting success, picking the verify call
 * by purchase kind. Kinds 0 and 1 go through orderVerifyWithHWResult followed by
 * hwOrderConfirmResult, and kind 2 goes through subOrderVerifyWithHWResult. Verification runs only
 * when isAgainErr is true; otherwise the task reports PurchaseSuccess without contacting the
 * server. A failed verify shows the exception message, or "unknow err" when there is none, and
 * reports PurchaseFail.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.toast
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.services.PurchaseHWServicesV2
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.iap.entity.InAppPurchaseData
import kotlinx.coroutines.delay

internal suspend fun ValidatePurchaseV2Task(
    inAppPurchaseData: InAppPurchaseData,
    isAgainErr: Boolean,
    outTradeNo: String,
    purchase: HWPurchase,
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    callback: PurchaseCallbackV2
) {
    AsLog.loge1("HWPay", "延迟3s确认订单")
    // The coroutine suspends for 1000 ms before any verification starts.
    delay(1000)
    AsLog.loge1("HWPay", "开始确认订阅订单")

    if (inAppPurchaseData.kind == 1 || inAppPurchaseData.kind == 0) {
        if (isAgainErr) {
            // 一次性购买
            val purchaseToken = inAppPurchaseData.purchaseToken
            // Negative accountFlag values are sent as "0". For example, -1 becomes "0" and 3
            // becomes "3".
            val svcFlag = if (inAppPurchaseData.accountFlag >= 0) {
                inAppPurchaseData.accountFlag.toString()
            } else {
                "0"
            }

            val result =
                PurchaseHWServicesV2.orderVerifyWithHWResult(
                    outTradeNo, purchaseToken,
                    svcFlag
                )
            if (result.isFailure) {
                val msg = result.exceptionOrNull()?.message ?: "unknow err"
                purchase.hideLoadDialog(activity, purchaseReq)
                purchase.toast(activity, purchaseReq, msg)
                callback.onPurchase(PurchaseResult.PurchaseFail())
                return
            }
            // Runs only after a successful verify. Its result is not checked, so success is
            // reported either way.
            PurchaseHWServicesV2.hwOrderConfirmResult(purchaseToken)
        }
    } else if (inAppPurchaseData.kind == 2) {
        // 订阅
        if (isAgainErr) {
            // Subscriptions also send subscriptionId together with the purchase token, and pass
            // true as the final argument.
            val subOrderId = inAppPurchaseData.subscriptionId
            val purchaseToken = inAppPurchaseData.purchaseToken
            val svcFlag = if (inAppPurchaseData.accountFlag >= 0) {
                inAppPurchaseData.accountFlag.toString()
            } else {
                "0"
            }

            val result =
                PurchaseHWServicesV2.subOrderVerifyWithHWResult(
                    outTradeNo, subOrderId, purchaseToken, svcFlag, true
                )
            if (result.isFailure) {
                val msg = result.exceptionOrNull()?.message ?: "unknow err"
                purchase.toast(activity, purchaseReq, msg)
                callback.onPurchase(PurchaseResult.PurchaseFail())
                return
            }
        } else {
            purchase.hideLoadDialog(activity, purchaseReq)
            purchase.toast(activity, purchaseReq, PurchaseResult.PurchaseSuccess().msg)
            callback.onPurchase(PurchaseResult.PurchaseSuccess())
            return
        }
    } else {
        // Kinds other than 0, 1 and 2 return here without changing the dialog, showing a message
        // or invoking the callback.
        return
    }

    // 隐藏弹窗，提示购买成功
    purchase.hideLoadDialog(activity, purchaseReq)
    purchase.toast(activity, purchaseReq, PurchaseResult.PurchaseSuccess().msg)
    callback.onPurchase(PurchaseResult.PurchaseSuccess())
}
