/*
 * Makes a Boolean continuation usable as a () -> Unit callback that calls
 * HWPurchaseManagerV2.safeResume with true.
 */
package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import kotlinx.coroutines.CancellableContinuation

internal class PurchaseFlagOneTrueResume(private val continuation: CancellableContinuation<Boolean>) : Function0<Unit> {
    fun resume() = HWPurchaseManagerV2.safeResume(continuation, true)
    override fun invoke() = resume()
}
