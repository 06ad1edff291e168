/*
 * Lists the outcomes a membership purchase can report as a sealed class, so a when over them can
 * cover every case without an else branch.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.PurchaseResult

sealed class MemPurchaseEvent {
    data class Message(val message: String) : MemPurchaseEvent()
    data class OrderFailed(val code: Int, val message: String) : MemPurchaseEvent()
    object LaunchCancelled : MemPurchaseEvent()
    /**
     * Carries the purchased product together with its result.
     */
    data class Completed(
        val product: ProductDataV2,
        val result: PurchaseResult,
    ) : MemPurchaseEvent()
    data class LaunchFailed(val message: String?) : MemPurchaseEvent()
    object Skipped : MemPurchaseEvent()
}
