package com.ralbenex.accountservices

import com.ralbenex.accountservices.local.ProductCacheV2
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.servicesV2.OrderServicesV2
import com.blankj.utilcode.util.GsonUtils

/**
 * A product platform whose product list comes from the account server: the platform only fills in
 * what it alone knows (updateProductData). Lists are cached per class, group and ids.
 */
interface BasePurchase : IPurchase {

    /**
     * Runs before each product list is fetched.
     */
    suspend fun initUpdateProductData()

    /**
     * Brings the server's products up to date with the platform, e.g. whether an offer was used.
     */
    suspend fun updateProductData(productList: MutableList<ProductDataV2>): MutableList<ProductDataV2>

    override fun loadCacheProduct(productsClass: Int, productGroupId: Int?, reqProductIDs: String?): List<ProductDataV2>? =
        ProductCacheV2.getProductCacheToProductData(productsClass, productGroupId, reqProductIDs)

    /**
     * The show list (optionally of one group) or the requested ids, from the cache while it is
     * fresh unless isNotCache, else from the server; then updated, sorted and cached.
     */
    override suspend fun obtainProductInfo(req: ProductInfoReq): Result<List<ProductDataV2>> {
        val ids = req.reqProductIDsString
        if (!req.isNotCache && ProductCacheV2.isLoadedProduct()) {
            loadCacheProduct(req.productClass, req.productGroupId, ids)?.let { return Result.success(it) }
        }
        initUpdateProductData()
        val model = if (req.isOnlyGetShowList || ids == null) {
            OrderServicesV2.getProducts(req.productGroupId, req.isShowToast)
        } else {
            OrderServicesV2.getProductByProductIds(ids, req.isShowToast)
        }
        var products = (model.getOrElse { return Result.failure(it) }.data ?: emptyList()).toMutableList()
        if (req.isUpdateOfferDiscountState) {
            products = updateProductData(products)
        }
        if (req.resultSortByPrice) {
            products.sortBy { it.price }
        }
        ProductCacheV2.saveProductCache(req.productClass, GsonUtils.toJson(products), req.productGroupId, ids)
        return Result.success(products)
    }
}
