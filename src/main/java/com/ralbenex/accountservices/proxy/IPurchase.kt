/*
 * Each plug-in names its platform with a ProductClass value, serves products synchronously from
 * its cache or fetches them in a coroutine as a Result, and starts a purchase whose outcome
 * reaches the callback instead of a return value.
 */
package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductClass
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/**
 * One product platform (ServiceLoader plug-in, see PurchaseManager): lists its products and buys
 * them.
 */
interface IPurchase {

    @ProductClass
    fun getPurchaseClass(): Int

    fun loadCacheProduct(@ProductClass productsClass: Int, productGroupId: Int?, reqProductIDs: String?): List<ProductDataV2>?

    suspend fun obtainProductInfo(req: ProductInfoReq): Result<List<ProductDataV2>>

    fun purchaseV2(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2)
}
