package com.ralbenex.accountservices.logic.viewCtl.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq

/** Lets a membership page adjust the product request and show the loaded products itself. */
interface ProductInfoReqAdapterUpdate {
    fun updateProductInfoReq(req: ProductInfoReq) {
    }

    /** True when the page showed the products itself; false leaves them to the adapter. */
    fun proxyUpdateProductDataUI(list: List<ProductDataV2>?): Boolean = false
}
