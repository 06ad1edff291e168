package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.proxy.req.PurchaseReq

/**
 * An order placed on the server (/api/member/order): its numbers, the payment SDK's request text
 * (payInfo) and the payload the store hands back with the purchase.
 */
class OrderData(
    var outTradeNo: String? = null,
    var orderNo: String? = null,
    var payInfo: String? = null,
    var developerPayload: String? = null,
    // The request the order was placed for; set on the client, never sent.
    @Transient var purchaseReq: PurchaseReq? = null,
)
