/*
 * Singleton that routes purchase calls to proxies registered by init, keyed by each proxy's
 * getPurchasePayType. For an unregistered type, purchaseV2 reports PayTypeNoSetting. A dispatched
 * type is saved in currentPayType for later consume and destroy calls.
 */
package com.ralbenex.accountservices.proxy

import android.util.SparseArray

import androidx.activity.ComponentActivity

import com.ralbenex.accountservices.ModuleConfig
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.utils.AsLog

class PurchaseUtil private constructor() : IPurchasePayProxy{

    companion object {
        private val holder: PurchaseUtil by lazy { PurchaseUtil() }

        @JvmStatic
        fun getInstance(): PurchaseUtil = holder

        /**
         * Registering the same pay type again replaces its proxy.
         */
        private val purchaseMethod: SparseArray<IPurchasePayProxy> = SparseArray()
    }
    private var currentPayType: Int = 0
    override fun getPurchasePayType(): Int  = 0

    fun init(proxy: IPurchasePayProxy, moduleConfig: ModuleConfig){
        purchaseMethod.put(proxy.getPurchasePayType(), proxy)

        // Sets the proxy's bit in the enabled-method mask: starting at 0, type 2 gives 4, and
        // registering type 1 next gives 4 or 2, which is 6.
        moduleConfig.payMethod = if (moduleConfig.payMethod == 0) 1 shl proxy.getPurchasePayType()
            else moduleConfig.payMethod or (1 shl proxy.getPurchasePayType())
    }


    override fun purchaseV2(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2) {

        // Request method 8 is served by the proxy registered under 1.
        val payType = if(purchaseReq.payMethod == 8) 1 else purchaseReq.payMethod

        AsLog.logi("purchaseReq = $payType  ${purchaseMethod.get(payType)}")

        val  purchaseModel = purchaseMethod.get(payType)

        if (purchaseModel != null){
            purchaseModel.purchaseV2(activity, purchaseReq,callback)
            currentPayType = payType
        }else
            callback.onPurchase(PurchaseResult.PayTypeNoSetting())
    }

    override fun consumeOwnedPurchaseReq(activity: ComponentActivity, productID: String, purchaseResultData: PurchaseResultData?, success: () -> Unit, fail: (exception: Exception) -> Unit) {
        // If no proxy exists for that type nothing runs, so neither success nor fail is invoked.
        val  purchaseModel = purchaseMethod.get(purchaseResultData?.purchaseReq?.payMethod ?: currentPayType)
        purchaseModel?.consumeOwnedPurchaseReq(activity,productID,purchaseResultData, success, fail)
    }

    override fun onDestroy() {
        // Only the last dispatched proxy is destroyed.
        purchaseMethod.get(currentPayType)?.onDestroy()
    }

    override fun checkDroppedOrders() {
        super.checkDroppedOrders()
    }

}
