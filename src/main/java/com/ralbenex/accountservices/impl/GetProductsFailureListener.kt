/*
 * Turns a failed HMS product query into a coroutine exception: the waiting continuation is resumed
 * by throwing the exception the task reported.
 */
package com.ralbenex.accountservices.impl

import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.iap.entity.ProductInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class GetProductsFailureListener(private val continuation: CancellableContinuation<List<ProductInfo>?>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
