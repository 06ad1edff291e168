/*
 * Holds the id that identifies one in-app product.
 */
package com.ralbenex.accountservices

data class GoogleInAppProductBean(
    val productId: String
)
