/*
 * Routes product queries, cached product lookups and purchase requests to IPurchase
 * implementations registered by their purchase class. Implementations must be registered through
 * init before the other calls can find them. obtainProductInfo and purchaseV2 validate the
 * request's class first and throw IllegalArgumentException when it is 1 or has no registered
 * implementation. loadCacheProduct skips that check and returns null instead.
 */
package com.ralbenex.accountservices.manager.purchase

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.req.ProductClass
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.utils.AsLog

object PurchaseManager {

    /**
     * Registered implementations keyed by the int from getPurchaseClass; a later init with the
     * same key replaces the earlier entry.
     */
    private val purchasesUtil = SparseArray<IPurchase>()

    private fun checkProductReq(req: ProductInfoReq) {
        // Throws rather than returning, so a caller reaches its lookup only once the class is
        // known not to be 1 and to have a registered implementation.
        when (req.productClass) {
            // 1 is the NONE product class
            1 -> {
                throw IllegalArgumentException("ProductClass can not be NONE, please set ProductsClass, example: req.setProductClass()")
            }


            else -> {
                if (purchasesUtil.get(req.productClass) == null) {
                    throw IllegalArgumentException("Not found IPurchase by ProductClass is ${req.productClass}, please check Is the corresponding SDK integrated")
                }
            }
        }
    }

    private fun checkPurchaseReq(req: PurchaseReq) {
        // Applies the same rule as checkProductReq, but to purchaseClassV2.
        when (req.purchaseClassV2) {
            // 1 is the NONE product class
            1 -> {
                throw IllegalArgumentException("ProductClass can not be NONE, please set P, example: req.setProductClass()")
            }


            else -> {
                if (purchasesUtil.get(req.purchaseClassV2) == null) {
                    throw IllegalArgumentException("Not found IPurchase by ProductClass is ${req.purchaseClassV2}, please check Is the corresponding SDK integrated")
                }
            }
        }
    }

    /**
     * Registration is serialized on the PurchaseManager object's monitor.
     */
    @Synchronized
    fun init(purchase: IPurchase) {
        purchasesUtil.put(purchase.getPurchaseClass(), purchase)
    }

    /**
     * Does no validation: a class with no registered implementation yields null. Null group and ID
     * filters are passed through unchanged.
     */
    fun loadCacheProduct(@ProductClass productsClass: Int, productGroupId: Int? = null, reqProductIDs: String? = null): List<ProductDataV2>? {
        return purchasesUtil[productsClass]?.loadCacheProduct(productsClass, productGroupId, reqProductIDs)
    }

    suspend fun obtainProductInfo(req: ProductInfoReq): Result<List<ProductDataV2>> {

        checkProductReq(req)
        AsLog.logi("obtainProductInfo = ${req.productClass}")
        // checkProductReq has already thrown for unregistered classes, so this lookup normally
        // succeeds and returns the implementation's Result straight out of the function.
        purchasesUtil[req.productClass]?.let {

            return it.obtainProductInfo(req)
        }

        // Reached only if the lookup finds nothing after the check has passed; the error is
        // returned as a failed Result rather than thrown.
        return Result.failure(IllegalArgumentException("Not found IPurchase by ProductClass is ${req.productClass}, please check Is the corresponding SDK integrated"))
    }

    fun purchaseV2(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2) {
        checkPurchaseReq(purchaseReq)
        AsLog.logi("purchaseReq = ${purchaseReq.purchaseClassV2}")
        // The outcome is reported only through callback; if no implementation is found, nothing is
        // called.
        purchasesUtil[purchaseReq.purchaseClassV2]?.let {
            it.purchaseV2(activity, purchaseReq, callback)
        }
    }

    /**
     * Equivalent to calling the main overload with no group ID and no product IDs.
     */
    fun loadCacheProduct(@ProductClass productsClass: Int): List<ProductDataV2>? {
        return loadCacheProduct(productsClass, null, null)
    }
}
