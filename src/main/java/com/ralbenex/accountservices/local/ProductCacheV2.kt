/*
 * Stores fetched product lists as strings in a dedicated MMKV store and tracks when products were
 * last loaded. Saving writes under a key built from class, group and IDs and stamps the load time.
 * Reading uses the same key, can fall back to a class-only key, and can parse the result into
 * ProductDataV2 items.
 */
package com.ralbenex.accountservices.local

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.tencent.mmkv.MMKV

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

object ProductCacheV2 {
    private const val CACHE_NAME = "product_cache"
    private const val CACHE_KEY = "pro_"

    /**
     * Part of every key, so changing it makes earlier entries unreachable.
     */
    val currentProductVersion: Int = 1

    /**
     * Opened lazily on first access, so MMKV must already be initialized by then.
     */
    val cacheUtils: MMKV by lazy {
        MMKV.mmkvWithID(CACHE_NAME)
    }

    var isLoadProduct: Boolean = false


    /**
     * A null group and null or blank IDs both become "all"; for example, class 0, group 5 and IDs
     * " a,b " give pro_v1_0_g5_ia,b.
     */
    private fun cacheKey(productsClass : Int ,productGroupId : Int? = null,reqProductIDs: String? = null) : String {
        val normalGroup = productGroupId?.toString() ?: "all"
        val normalIds = reqProductIDs?.trim()?.takeIf { it.isNotEmpty() } ?: "all"
        return "${CACHE_KEY}v${currentProductVersion}_${productsClass}_g${normalGroup}_i$normalIds"
    }

    private fun legacyCacheKey(productsClass: Int): String {
        return "${CACHE_KEY}v${currentProductVersion}_$productsClass"
    }

    /**
     * 获取已拉取到的商品缓存
     * @param productsClass 商品类型0=订阅，1=积分，2=内购直购
     * */
    fun getProductCache(
        productsClass : Int,
        productGroupId : Int? = null,
        reqProductIDs: String? = null
    ): String? {

        val value = cacheUtils.decodeString(cacheKey(productsClass, productGroupId, reqProductIDs))
        // The class-only key is read only when the new key misses and neither a group nor
        // non-blank IDs were given.
        if (value == null && productGroupId == null && reqProductIDs.isNullOrBlank()) {
            return cacheUtils.decodeString(legacyCacheKey(productsClass))
        }

        return value
    }

    fun getProductCacheToProductData(
        productsClass : Int,
        productGroupId : Int? = null,
        reqProductIDs: String? = null
    ): List<ProductDataV2>? {
        val productCache = getProductCache(productsClass, productGroupId, reqProductIDs)
        if (productCache.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson(
            productCache,
            TypeToken.getParameterized(List::class.java, ProductDataV2::class.java).type
        ) as List<ProductDataV2>?
    }

    /** 一天只刷新一次缓存 */
    private const val CACHE_EXPIRE_DURATION = 24L * 60L * 60L * 1000L
    private const val LOAD_TIME_KEY = "product_load_time"
    fun isLoadedProduct(): Boolean {
        val t = cacheUtils.decodeLong(LOAD_TIME_KEY, 0L)
        // True while a stamp exists and is under 24 hours old: a stamp from 3 hours ago gives
        // true, while 25 hours ago or 0 gives false; this method never resets the flag.
        val expired = t > 0L && (System.currentTimeMillis() - t) < CACHE_EXPIRE_DURATION
        if (expired) {
            isLoadProduct = true
        }
        return expired
    }

    /** 表示加载过一次了 */
    fun loadedProduct() {
        isLoadProduct = true
        cacheUtils.encode(LOAD_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 保存拉取到的商品信息
     * @param value 后台获取到的配置key
     * */
    fun saveProductCache(
        productsClass : Int,
        value : String,
        productGroupId : Int? = null,
        reqProductIDs: String? = null
    ) {
        // Every save, whatever its class or filter, refreshes the one shared load time.
        loadedProduct()
        val key = cacheKey(productsClass, productGroupId, reqProductIDs)
        cacheUtils.encode(key, value)
    }

    fun saveProductCache(
        productsClass : Int,
        groupId : Int?,
        productIds: String?,
        cacheValue: String
    ) {
        saveProductCache(productsClass, cacheValue, groupId, productIds)
    }

}
