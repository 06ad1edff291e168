/*
 * Turns a selected membership product into a purchase request, starts the purchase on the main
 * thread and reports its progress as a cold Flow of MemPurchaseEvent. Each collection of
 * purchase() builds the request on the IO dispatcher, picks a payment method from the channel
 * checks in a fixed order, and then bridges PurchaseCallbackV2 callbacks into channel sends. The
 * flow ends when a callback closes the channel or the collector cancels, and the purchase proxy is
 * then released on the main thread. The activity is only weakly held, and release() clears it, so
 * purchases started after release fail with LaunchFailed.
 */
package com.ralbenex.accountservices.logic.compose.mem

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.purchase.PurchaseKit
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Compose 侧会员购买启动器。
 *
 * 它负责把页面层传入的 [ProductDataV2] 组装成 [PurchaseReq]，
 * 按渠道和设备能力选择支付方式，并通过 [callbackFlow] 将原有 [PurchaseCallbackV2] 回调转换为
 * [MemPurchaseEvent] 流。
 *
 * @param activity 用来发起购买和登录的 Activity。
 */
class MemPurchaseLauncher(activity: ComponentActivity) {
    /**
     * Every use goes through getActiveActivity, so a collected, finishing or destroyed activity is
     * treated as missing.
     */
    private val activityRef = WeakReference(activity)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once at construction; when it is null, every tracking call below does nothing.
     */
    internal val purchaseBuriedPoint: PurchaseBuriedPoint? = AccountConfig.getInstance().memConfig.getPurchaseBuried(activity)

    /**
     * 获取当前仍然存活的 Activity。
     *
     * @return 可用于购买流程的 [ComponentActivity]，已结束或已销毁时为 null。
     */
    private fun getActiveActivity(): ComponentActivity? {
        val requestActivity = activityRef.get() ?: return null
        return if (requestActivity.isFinishing || requestActivity.isDestroyed) {
            null
        } else {
            requestActivity
        }
    }

    /**
     * 释放购买代理。
     *
     * 不在主线程时切回主线程调用 [PurchaseUtil.onDestroy]。
     */
    private fun releasePurchaseProxy() {
        // PurchaseUtil.onDestroy must run on the main thread, because awaitClose can call this
        // from whatever thread closes the channel.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            PurchaseUtil.getInstance().onDestroy()
        } else {
            mainHandler.post {
                PurchaseUtil.getInstance().onDestroy()
            }
        }
    }

    /**
     * 在主线程启动底层购买流程。
     *
     * @param payReq 底层购买请求。
     * @param purchaseCallback 原有购买回调。
     */
    private suspend fun startPurchase(payReq: PurchaseReq, purchaseCallback: PurchaseCallbackV2) {
        // error() throws IllegalStateException, which purchase() catches and turns into
        // LaunchFailed; the activity check happens before the switch to Main.
        val requestActivity = getActiveActivity() ?: error("会员页面已销毁")
        withContext(Dispatchers.Main) {
            PurchaseManager.purchaseV2(requestActivity, payReq, purchaseCallback)
        }
    }

    /**
     * 发起购买并输出购买事件流。
     *
     * @param product 页面选中的商品信息。
     * @param choosePaymentMethod 多支付方式时选择支付方式的回调。
     * @return Flow<MemPurchaseEvent> 购买过程事件流。
     */
    fun purchase(
        product: ProductDataV2,
        choosePaymentMethod: suspend (productDataV2: ProductDataV2) -> Int
    ): Flow<MemPurchaseEvent> = callbackFlow {
        // Set only once the request is built and the callback exists, so the proxy is released on
        // close only when a purchase was actually attempted, not after a cancelled choice or a
        // build failure.
        val launchedPurchase = AtomicBoolean(false)
        try {
            // A null result means the user made no payment choice; any exception here, such as a
            // pid that is not an integer, ends in LaunchFailed.
            val payReq = withContext(Dispatchers.IO) {
                val moduleConfig = AccountConfig.getInstance().moduleConfig
                val req = PurchaseReq()
                req.showLoadDialog = true
                req.showToast = true
                req.productDataV2 = product
                product.pid?.let {
                    // Normalises the id through an integer, e.g. pid "0012" becomes "12"; a
                    // non-numeric pid throws here.
                    req.productId = it.toInt().toString()
                }
                // A null subject or title is printed as "null", e.g. subject "VIP" and title
                // "Month" give "VIP-Month".
                req.productName = "${product.subject}-${product.title}"
                req.productPrice = product.price
                // Only these two product types map to a specific price type; every other type,
                // including null, gives 0.
                req.priceType =
                    when (product.productType) {
                        1201 -> 1
                        1101 -> 2
                        else -> 0
                    }
                product.payType?.let {
                    req.payType = it.toInt()
                }
                when {
                    // Branches are tried top to bottom and the first match wins, so a Google build
                    // never reaches the Huawei or Alipay checks.
                    moduleConfig.isGoogle() -> req.payMethod = 9
                    moduleConfig.isHuawei() -> {
                        // Huawei uses the first method only when the device has the payment
                        // service and the product is neither type 1101 nor 1001; otherwise it uses
                        // the second.
                        if (product.productType != 1101 && product.productType != 1001 && moduleConfig.hasHWPaymentService()) {
                            req.payMethod = 10
                        } else {
                            req.payMethod = 7
                        }
                    }

                    moduleConfig.isXiaoMi() -> req.payMethod = 3
                    product.payType == 12 -> req.payMethod = 8
                    // With both Alipay and WeChat, product types 1001 and 1002 follow the remote
                    // config value first and fall back to asking the user when it is neither "wx"
                    // nor "ali"; other types always ask.
                    moduleConfig.hasAlipay() && moduleConfig.hasWxpay() -> {
                        if (product.productType == 1001 || product.productType == 1002) {
                            val payType = AccountConfig.getInstance().remoteConfig?.consumeUmengPayType
                            if (payType == "wx") {
                                req.payMethod = 2
                            } else if (payType == "ali") {
                                req.payMethod = 1
                            } else {
                                // choosePaymentMethod runs on the IO dispatcher; a result of 0
                                // means no choice and cancels the launch.
                                val payChose = choosePaymentMethod.invoke(product)
                                if (payChose == 0) {
                                    AsLog.logi("no choose method")
                                    return@withContext null
                                } else {
                                    req.payMethod = payChose
                                }
                            }
                        } else {
                            val payChose = choosePaymentMethod.invoke(product)
                            if (payChose == 0) {
                                AsLog.logi("no choose method")
                                return@withContext null
                            } else {
                                req.payMethod = payChose
                            }
                        }
                    }

                    moduleConfig.hasOppoPay() -> req.payMethod = 4
                    moduleConfig.hasVivoPay() -> req.payMethod = 5
                    moduleConfig.hasAlipay() -> req.payMethod = 1
                    moduleConfig.hasWxpay() -> req.payMethod = 2
                    else -> return@withContext req
                }
                req
            }
            if (payReq == null) {
                // trySend does not suspend; after close(), awaitClose runs straight away without
                // releasing the proxy, because launchedPurchase is still false.
                trySend(MemPurchaseEvent.LaunchCancelled)
                close()
            } else {
                purchaseBuriedPoint?.payOrderBuriedPoint(product.subject ?: "null")
                // The callbacks use trySend and close() because they are not guaranteed to run
                // inside this coroutine, and sends after close are silently dropped.
                val purchaseCallback = object : PurchaseCallbackV2 {
                    // 下单失败时上报埋点，并转换为 OrderFailed 事件
                    override fun onPlaceOrderError(errorCode: Int, errorMsg: String) {
                        purchaseBuriedPoint?.orderFail(errorCode.toString(), errorMsg)
                        // 未登录交给统一登录流程处理，并且要保留购买流等待登录后继续，
                        // 这里不能发送 OrderFailed 导致流被关闭。
                        if (errorCode == -3) {
                            return
                        }
                        trySend(MemPurchaseEvent.OrderFailed(errorCode, errorMsg))
                        close()
                    }

                    override suspend fun onPlaceOrderErrorSuspend(
                        errorCode: Int,
                        errorMsg: String
                    ): Deferred<Boolean> {
                        // Other errors only emit a Message and keep the flow open, returning the
                        // default result from the interface.
                        if (errorCode != -3) {
                            trySend(MemPurchaseEvent.Message(errorMsg))
                            return super.onPlaceOrderErrorSuspend(errorCode, errorMsg)
                        } else {
                            // A not-logged-in error starts the shared login flow, and its Deferred
                            // tells the caller whether to continue; with no live activity it
                            // resolves to false at once.
                            val action = getActiveActivity() ?: return CompletableDeferred(false)
                            return PurchaseKit.loginFromPurchase(action)
                        }
                    }

                    // No event is emitted here, so the flow stays open until onPurchase or onSkip
                    // reports the outcome.
                    override fun onPlaceOrderSuccess(orderData: OrderData) {
                        purchaseBuriedPoint?.orderSuccess()
                        AnalyticsHelp.beginADTrackPoint().submitPayment(
                            AccountDataMeter.getUserNO() ?: "null",
                            orderData.orderNo ?: "null",
                            product.subject ?: "null",
                            product.price.toString()
                        )
                    }

                    // 支付结果上报埋点后转换为 Completed 事件
                    override fun onPurchase(purchaseResult: PurchaseResult) {
                        when (purchaseResult.code) {
                        // 支付成功
                            1000 -> {
                                AnalyticsHelp.beginADTrackPoint().finishPayment()
                            }

                        // 支付取消
                            1001 -> {
                                purchaseBuriedPoint?.payCancel()
                            }

                            2005, 1006 -> {
                            // 等待确认中，不上报事件
                            }

                            3001 -> {
                                AnalyticsHelp.beginADTrackPoint().finishPayment()
                            }

                            else -> {
                                purchaseBuriedPoint?.payFail(purchaseResult.code.toString(), if (purchaseResult.msg.isNullOrBlank()) "null" else purchaseResult.msg)
                            }
                        }
                        // Completed is sent for every code, including the pending ones, so the
                        // collector also sees interim results.
                        trySend(MemPurchaseEvent.Completed(product, purchaseResult))
                        // Codes 1006 and 2005 leave the channel open, so a later onPurchase with
                        // the final result can still be delivered.
                        if (purchaseResult.code != 1006 && purchaseResult.code != 2005) {
                            close()
                        }
                    }

                    override fun onSkip() {
                        trySend(MemPurchaseEvent.Skipped)
                        close()
                    }
                }
                launchedPurchase.set(true)
                // This runs after launchedPurchase is set, so a failure in startPurchase still
                // releases the proxy when the flow closes.
                startPurchase(payReq, purchaseCallback)
            }
        } catch (cancellationException: CancellationException) {
            // Coroutine cancellation is rethrown so that the flow can end, rather than being
            // reported as LaunchFailed.
            throw cancellationException
        } catch (exception: Exception) {
            trySend(MemPurchaseEvent.LaunchFailed(exception.message))
            close()
        }
        // Suspends until a callback or an error path calls close() or the collector cancels;
        // without it, callbackFlow would fail because the block returned while the channel was
        // still open.
        awaitClose {
            if (launchedPurchase.get()) {
                releasePurchaseProxy()
            }
        }
    }

    /**
     * 释放购买启动器持有的资源。
     */
    fun release() {
        // Releases the proxy even if no purchase was launched; once the reference is cleared,
        // later purchases fail in startPurchase with LaunchFailed.
        releasePurchaseProxy()
        activityRef.clear()
    }

    /**
     * The tracking methods only forward to purchaseBuriedPoint and do nothing when it is null.
     */
    fun trackPageBack(backType: String) {
        purchaseBuriedPoint?.payPageBack(backType)
    }

    fun trackPurchaseSuccess() {
        purchaseBuriedPoint?.paySuccess()
    }

    fun trackPageSource(source: String?) {
        // A null source is reported as the text "null", as are the null values in the purchase
        // callbacks.
        purchaseBuriedPoint?.sourceBuriedPoint(source ?: "null")
    }

    fun trackProductClick(subject: String) {
        purchaseBuriedPoint?.productClick(subject)
    }
}
