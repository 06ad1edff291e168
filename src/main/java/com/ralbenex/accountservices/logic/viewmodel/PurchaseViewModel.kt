/*
 * Fetches product data for a purchase screen and publishes it through LiveData that the UI
 * observes. When the request asks for local data first, cached products are posted before the
 * PurchaseManager request runs, so observers may get two values in a row. A failed request sets
 * activityFinish to true instead of posting an error.
 */
package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import kotlinx.coroutines.launch

class PurchaseViewModel : ViewModel(){
    val productInfoDatas = MutableLiveData<List<ProductDataV2>?>()
    val activityFinish = MutableLiveData<Boolean>()

    fun obtainProductInfo(productInfoReq: ProductInfoReq) {
        viewModelScope.launch {
            if (productInfoReq.isPreUseLocalData){
                 val cacheData = PurchaseManager.loadCacheProduct(
                     productInfoReq.productClass,
                     productInfoReq.productGroupId,
                     productInfoReq.reqProductIDsString)
                // A null cache result posts nothing, so any earlier value stays visible until the
                // request returns.
                cacheData?.let {
                     productInfoDatas.value = it
                }
            }
            val requestResult = PurchaseManager.obtainProductInfo(productInfoReq)
            if (requestResult.isSuccess) {
                productInfoDatas.value = requestResult.getOrNull()
            } else {
                activityFinish.value = true
            }

        }
    }
}
