package com.ralbenex.accountservices.moudle.v2

/** One subscription: subType says whose it is ("ali", "xm", "hw", "hw_sdk"). */
data class SubStateData(
    val productId: String? = null,
    val subStatus: String? = null,
    val subType: String? = null,
    val outTradeNo: String? = null,
    val subscriptionId: String? = null,
    val purchaseToken: String? = null,
    val subject: String? = null,
)
