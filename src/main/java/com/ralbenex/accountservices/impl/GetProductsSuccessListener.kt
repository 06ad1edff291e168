/*
 * Hands a successful HMS product query back to a suspended coroutine by resuming its continuation
 * with the result's product list, which may be null.
 */
package com.ralbenex.accountservices.impl

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoResult
import kotlinx.coroutines.CancellableContinuation

internal class GetProductsSuccessListener<TResult>(private val continuation: CancellableContinuation<List<ProductInfo>?>) : OnSuccessListener<ProductInfoResult> {
    override fun onSuccess(result: ProductInfoResult) {
        continuation.resumeWith(Result.success(result.productInfoList))
    }
}
