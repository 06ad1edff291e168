package com.ralbenex.accountservices.moudle.v2

/**
 * An order placed on the server (/api/member/order): its numbers, the payment SDK's request text
 * (payInfo) and the payload the store hands back with the purchase.
 */
class OrderData(
    var outTradeNo: String? = null,
    var orderNo: String? = null,
    var payInfo: String? = null,
    var developerPayload: String? = null,
)
