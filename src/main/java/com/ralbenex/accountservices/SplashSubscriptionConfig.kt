/*
 * At construction, an empty productIds list or any blank id is rejected by throwing
 * IllegalArgumentException through require.
 */
package com.ralbenex.accountservices

data class SplashSubscriptionConfig(
    val productIds: List<String>,
) {
    init {
        if (productIds.isEmpty()) {
            require(false) { "开屏订阅页 productIds 不能为空" }
        }
        productIds.forEach { productId ->
            if (productId.isBlank()) {
                require(false) { "开屏订阅页 productIds 不能包含空值" }
            }
        }
    }
}
