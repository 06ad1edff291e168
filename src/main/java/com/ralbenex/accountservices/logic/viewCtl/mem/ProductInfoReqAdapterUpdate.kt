package com.ralbenex.accountservices.logic.viewCtl.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq

/** Lets a membership page adjust the product request and the products it shows. */
interface ProductInfoReqAdapterUpdate {
    fun updateProductInfoReq(req: ProductInfoReq) {
    }

    fun updateProductData(list: List<ProductDataV2>): List<ProductDataV2> = list
}
