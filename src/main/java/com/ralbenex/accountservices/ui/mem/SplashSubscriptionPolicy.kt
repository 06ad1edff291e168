/*
 * Restricts the splash offer to the product IDs in the config. It first asks for exactly those IDs
 * with local data and caching turned off. It then reshapes the returned list so the preferred
 * group comes first, in configured order.
 */
package com.ralbenex.accountservices.ui.mem

import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.compose.mem.MemComposePolicy
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq

/**
 * 开屏页只展示业务配置里的一组商品 ID：policy 负责在本地过滤并按配置顺序排序。
 */
internal class SplashSubscriptionPolicy(
    private val config: SplashSubscriptionConfig?,
) : MemComposePolicy {

    override fun updateProductInfoReq(req: ProductInfoReq) {
        val currentConfig = config ?: return
        req.setPreUseLocalData(false)
        req.setNotCache(true)
        req.setReqProductIDs(currentConfig.productIds.toMutableList())
    }

    override fun updateProductData(list: List<ProductDataV2>): List<ProductDataV2> {
        val currentConfig = config ?: return emptyList()
        // Maps each configured ID to its position, for example ["m","q"] gives m=0 and q=1. A
        // repeated ID keeps its last position.
        val order = currentConfig.productIds.withIndex().associate { it.value to it.index }

        val configuredProducts = list.filter { it.productId in order }

        // Product preference：有限时优惠就优先限时优惠；没有才用普通售价。
        val promoProducts = configuredProducts.filter { it.isHasDiscount }
        val displayProducts = promoProducts.ifEmpty {
            configuredProducts.filterNot { it.isHasDiscount }
        }

        // The configured products not displayed, which are the plain ones whenever discounts
        // exist. Example: with order [m,q], a plain q and a discounted m come out as [m,q].
        val rejected = configuredProducts.filter { it !in displayProducts }

        return sortByConfiguredOrder(order, displayProducts) +
            sortByConfiguredOrder(order, rejected)
    }

    /** 按配置的商品 ID 顺序排序，不在配置中的排在最后。 */
    private fun sortByConfiguredOrder(
        order: Map<String, Int>,
        list: List<ProductDataV2>,
    ): List<ProductDataV2> =
        list.sortedBy { product -> order[product.productId] ?: Int.MAX_VALUE }
}
