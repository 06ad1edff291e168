/*
 * Immutable binding record in which only productId and subscriptionId may be null, and accountFlag
 * defaults to 0.
 */
package com.ralbenex.accountservices.impl

data class HWBindOrderInfo(
    val type: Int,
    val payOrderId: String,
    val productId: String?,
    val subscriptionId: String?,
    val purchaseToken: String,
    val accountFlag: Int = 0, //可以不赋值，默认是0
)
