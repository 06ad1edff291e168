package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/**
 * One way to pay (ServiceLoader plug-in, see PurchaseUtil), keyed by its PayMethod.
 */
interface IPurchasePayProxy {

    fun getPurchasePayType(): Int

    fun purchaseV2(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2)

    /**
     * Consumes the paid purchase of productID; a pay method without consumables calls neither.
     */
    fun consumeOwnedPurchaseReq(
        activity: ComponentActivity,
        productID: String,
        purchaseResultData: PurchaseResultData?,
        success: () -> Unit,
        fail: (exception: Exception) -> Unit
    ) {
    }

    fun onDestroy()

    fun checkDroppedOrders() {
    }
}
