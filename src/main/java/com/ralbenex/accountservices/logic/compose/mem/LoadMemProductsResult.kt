/*
 * States emitted while loading membership products: a loading marker, a product list that may be
 * cached and still refreshing, or a failure.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

sealed class LoadMemProductsResult {
    object Loading : LoadMemProductsResult()
    data class Products(
        val products: List<ProductDataV2>,
        val isLoading: Boolean,
        val isFromCache: Boolean,
    ) : LoadMemProductsResult()
    /**
     * The message is null when the failed result or thrown exception carried none.
     */
    data class Failure(val message: String?) : LoadMemProductsResult()
}
