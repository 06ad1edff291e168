/*
 * Lets a Boolean continuation be passed as a plain callback; invoking it calls
 * HWPurchaseManagerV2.safeResume with false.
 */
package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import kotlinx.coroutines.CancellableContinuation

internal class PurchaseFlagOneFalseResume(private val continuation: CancellableContinuation<Boolean>) : Function0<Unit> {
    fun resume() = HWPurchaseManagerV2.safeResume(continuation, false)
    override fun invoke() = resume()
}
