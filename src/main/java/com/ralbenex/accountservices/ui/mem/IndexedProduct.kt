package com.ralbenex.accountservices.ui.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

/**
 * Pairs a product with an integer index. Being private, it is visible only within this file.
 */
private data class IndexedProduct(
    val index: Int,
    val product: ProductDataV2,
)
