/*
 * Bundles a ProductDataV2 with an integer index into one value with data-class equality.
 */
package com.ralbenex.accountservices.ui.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

internal data class IndexedProduct(
    val index: Int,
    val product: ProductDataV2,
)
