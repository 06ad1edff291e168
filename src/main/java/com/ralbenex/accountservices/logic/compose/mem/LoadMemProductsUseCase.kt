/*
 * Loads membership products as a cold flow run on the IO dispatcher. It first emits Loading, then
 * possibly a cached list, then either the fresh list or a failure. Collectors may therefore see
 * two Products states, the first flagged as cached and still loading.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMemProductsUseCase {
    operator fun invoke(
        request: ProductInfoReq
    ): Flow<LoadMemProductsResult> = flow {
        emit(LoadMemProductsResult.Loading)
        try {
            // A cached list is emitted only when the request opts in and the cache returns a
            // non-null, non-empty list.
            if (request.isPreUseLocalData) {
                PurchaseManager.loadCacheProduct(
                    request.productClass,
                    request.productGroupId,
                    request.reqProductIDsString,
                )?.takeIf { it.isNotEmpty() }?.let {
                    emit(LoadMemProductsResult.Products(it, isLoading = true, isFromCache = true))
                }
            }
            val result = PurchaseManager.obtainProductInfo(request)
            if (result.isSuccess) {
                // A success holding null still yields a final, empty product list.
                emit(
                    LoadMemProductsResult.Products(
                        result.getOrNull() ?: emptyList(),
                        isLoading = false,
                        isFromCache = false
                    )
                )
            } else {
                emit(LoadMemProductsResult.Failure(result.exceptionOrNull()?.message))
            }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            // Any other exception, including one from the cache lookup, ends the flow with a
            // Failure. For example, a cache hit followed by a throwing fetch emits Loading, the
            // cached Products, then Failure.
            emit(LoadMemProductsResult.Failure(throwable.message))
        }
    }.flowOn(Dispatchers.IO)
}
