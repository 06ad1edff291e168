package com.ralbenex.analytics.buriedpoint

/**
 * 广告埋点追踪
 */
interface IADTrackBuriedPoint {
    /**
     * 提交订单
     */
    fun submitPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String,
    )


    /**
     * 注册
     */
    fun register(userID: String)


    /**
     * 激活
     */
    fun active()

    /**
     * 登录
     */
    fun login(userID: String)

    /**
     * 完成付款
     */
    fun finishPayment(userID: String, orderID: String, productName: String, currencyAmount: String)

    /**
     * 完成付款
     */
    fun finishPayment()
}
