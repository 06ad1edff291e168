/*
 * Same callback contract as PurchaseCallback, but order success delivers the v2 OrderData; this is
 * the callback type taken by purchaseV2 in PurchaseUtil.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.moudle.v2.OrderData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

interface PurchaseCallbackV2 {

    fun onPlaceOrderError(code: Int, errorMsg: String)

    suspend fun onPlaceOrderErrorSuspend(code: Int, errorMsg: String): Deferred<Boolean> = CompletableDeferred(false)

    /**
     *  下单成功
     */
    fun onPlaceOrderSuccess(orderData: OrderData)

    /**
     * 支付结果
     */
    fun onPurchase(purchaseResult: PurchaseResult)

    /**
     * 被跳过
     */
    fun onSkip() {
    }
}
