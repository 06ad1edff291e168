/*
 * Runs in-app purchases through the Huawei IAP client and reports each stage to a
 * PurchaseCallbackV2. purchaseV2 creates a purchase intent and reports order placement. It then
 * launches the returned resolution intent through a one-shot activity-result registration and maps
 * the IAP return code to a PurchaseResult. consumeOwnedPurchaseReq later finds a matching purchase
 * record through HWPurchaseManagerV2 and consumes its token with the suspending
 * consumeOwnedPurchase. The delayed success report and the consume flow both run in the activity's
 * lifecycleScope, so they are dropped if that scope is cancelled first.
 */
package com.ralbenex.accountservices.impl

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.IPurchasePayProxy
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.PurchaseResultData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 华为支付接口代理类
 */
class HWPay : IPurchasePayProxy {

    val REQ_CODE_GO_PAY = 503

    override fun getPurchasePayType(): Int = 7

    override fun purchaseV2(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallbackV2
    ) {
        // orderDataV2 may be null. It supplies the developer payload, and an empty OrderData
        // stands in for it when order success is reported.
        val orderData = purchaseReq.orderDataV2

        var purchaseIntentReq = PurchaseIntentReq()
        // The product from productDataV2 takes precedence. For example, productDataV2 id "a" with
        // productId "b" requests "a".
        val productId = purchaseReq.productDataV2?.productId ?: purchaseReq.productId
        purchaseIntentReq.productId = productId
        purchaseIntentReq.priceType = purchaseReq.priceType
        purchaseIntentReq.developerPayload = orderData?.developerPayload
        // The success listener continues the flow. The failure listener reports onPlaceOrderError
        // with code -1 and a fallback message when the exception has none.
        Iap.getIapClient(activity)
            .createPurchaseIntent(purchaseIntentReq)
            .addOnSuccessListener { result: PurchaseIntentResult ->
                // 下单成功，拉起华为支付页面并处理支付结果
                callback.onPlaceOrderSuccess(orderData ?: OrderData())

                // The result callback must unregister the launcher that register returns, so the
                // reference is held in a mutable holder filled right after registration. The
                // callback can only fire after launch, when element is already set.
                val launcher = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
                launcher.element =
                    activity.activityResultRegistry.register(
                        "HWPay",
                        ActivityResultContracts.StartActivityForResult()
                    ) { result: ActivityResult ->
                        val purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(result.data)
                        AsLog.loge("purchaseResultInfo.returnCode:${purchaseResultInfo.returnCode} ${purchaseResultInfo.errMsg}")
                        when (purchaseResultInfo.returnCode) {
                            0 -> {
                                activity.lifecycleScope.launch {
                                    delay(500)
                                    callback.onPurchase(
                                        PurchaseResult.Confirming(
                                            HWPurchaseResultData(
                                                purchaseResultInfo,
                                                purchaseReq
                                            )
                                        )
                                    )
                                }
                            }
                            60000 -> {
                                //用户取消支付订单
                                callback.onPurchase(PurchaseResult.Cancel())
                            }
                            -1, 1, 60051 -> {
                                // Codes -1, 1 and 60051 all map to AgainErr. It carries the parsed
                                // result but, unlike the success branch, not the request.
                                callback.onPurchase(
                                    PurchaseResult.AgainErr(
                                        HWPurchaseResultData(
                                            purchaseResultInfo
                                        )
                                    )
                                )
                            }
                            60007 -> {
                                callback.onPurchase(PurchaseResult.ProductCountryNotSupported())
                            }
                            60003 -> {
                                callback.onPurchase(PurchaseResult.ProductInvalidErr())
                            }

                            60004 -> {
                                callback.onPurchase(PurchaseResult.FrequentOperations())
                            }
                            60005 -> {
                                callback.onPurchase(PurchaseResult.NetErr())
                            }
                            else -> {
                                // Any unlisted code becomes PurchaseFail with the text code + "+"
                                // + message. For example, code 7 with message "x" gives "7+x".
                                callback.onPurchase(
                                    PurchaseResult.PurchaseFail(
                                        purchaseResultInfo.returnCode.toString() + "+" + purchaseResultInfo.errMsg
                                    )
                                )
                            }
                        }
                        // Unregistering here makes the registration one-shot for the "HWPay" key.
                        // It runs after every branch, even before the delayed success report is
                        // delivered.
                        launcher.element?.unregister()
                    }
                launcher.element?.launch(result.status.resolutionIntent)
            }
            ?.addOnFailureListener { e ->
                e.printStackTrace()
                callback.onPlaceOrderError(-1, e.message ?: "purchase error")
            }
    }

    /**
     * Suspends until the consume task finishes. Success resumes with the result, and failure
     * rethrows the task's exception to the caller. Cancelling the coroutine does not cancel the
     * task.
     */
    suspend fun consumeOwnedPurchase(activity: ComponentActivity, purchaseToken: String): ConsumeOwnedPurchaseResult =
        suspendCancellableCoroutine<ConsumeOwnedPurchaseResult> { continuation ->
            val req = ConsumeOwnedPurchaseReq()
            req.purchaseToken = purchaseToken
            Iap.getIapClient(activity).consumeOwnedPurchase(req)
                .addOnSuccessListener { result ->
                    continuation.resume(result)
                }
                .addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }

    override fun checkDroppedOrders() {
        super.checkDroppedOrders()
    }

    override fun consumeOwnedPurchaseReq(
        activity: ComponentActivity,
        productID: String,
        purchaseResultData: PurchaseResultData?,
        success: () -> Unit,
        fail: (exception: Exception) -> Unit
    ) {
        activity.lifecycleScope.launch {
            // 查询可用的购买记录，找到该商品已支付的订单
            val data = HWPurchaseManagerV2.queryUsefulPurchaseRecord(0)
                ?.firstOrNull { it.productId == productID && it.purchaseState == 0 }
            // Only the first record with this productId and purchaseState 0 is used. A null query
            // result or no match calls fail with an IllegalArgumentException and skips the consume
            // step.
            if (data == null) {
                fail(IllegalArgumentException("no purchase record"))
                return@launch
            }
            try {
                // The consume result is discarded. Any exception, including a task failure
                // rethrown by consumeOwnedPurchase, goes to fail instead of success.
                consumeOwnedPurchase(activity, data.purchaseToken)
                success()
            } catch (e: Exception) {
                e.printStackTrace()
                fail(e)
            }
        }
    }

    override fun onDestroy() {
    }

}
