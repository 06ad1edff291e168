package com.ralbenex.accountservices.moudle.v2

/** One purchase record; validTime is "yyyy-MM-dd HH:mm:ss". */
data class RecordData(
    var storeId: Int? = null,
    var productId: String? = null,
    var orderId: String? = null,
    var payId: String? = null,
    var price: Double = 0.0,
    var priceType: Int? = null,
    var createTime: String? = null,
    var payMode: Int? = null,
    var status: Int? = null,
    var statusMsg: String? = null,
    var orderTime: String? = null,
    var orderSn: String? = null,
    var shipTime: String? = null,
    var validTime: String? = null,
    var voucher_val: String? = null,
)
