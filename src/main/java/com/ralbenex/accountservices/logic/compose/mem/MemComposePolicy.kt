package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq

/**
 * Lets a Compose membership page change how MemComposeViewModel loads, shows and buys products.
 * Every member has a default that leaves the view model's own behaviour in place.
 */
interface MemComposePolicy {

    /** Adjusts the product request before each load. */
    fun updateProductInfoReq(req: ProductInfoReq) {
    }

    /** Filters or orders the loaded products. */
    fun updateProductData(list: List<ProductDataV2>): List<ProductDataV2> = list

    /** A whole new state for the loaded products, or null to let the view model build it. */
    fun updateProductState(state: MemComposeUiState, products: List<ProductDataV2>): MemComposeUiState? = null

    /** The product the pay button buys. */
    fun getSelectedProduct(state: MemComposeUiState): ProductDataV2? = state.selectedProduct

    /** A fixed payment method for the product, or null to ask the user. */
    fun choosePaymentMethod(product: ProductDataV2): Int? = null

    /** True when the policy handled the tap on a product itself. */
    fun interceptProductClick(index: Int, product: ProductDataV2, state: MemComposeUiState): Boolean = false

    /** True when the policy handled the back action itself. */
    fun interceptBack(): Boolean = false
}
