/*
 * Lists the integer codes for payment and subscription channels as compile-time constants.
 */
package com.ralbenex.accountservices.api.v2

/**
 * SOURCE retention drops the annotation at compile time, so reflection can't see it; only the
 * inlined constants reach the bytecode.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PayType {
    /**
     * The codes are not contiguous (1 to 6, 10 to 16, then 21), so a range check would accept
     * values that have no constant.
     */
    companion object{

        /**  支付宝支付  */
        const val ALIPAY_PAY = 1

        /**  微信支付  */
        const val WECHAT_PAY = 2

        /**  小米支付  */
        const val XIAOMI_PAY = 3

        /**  vivo支付  */
        const val VIVO_PAY = 4

        /**  Oppo支付  */
        const val OPPO_PAY = 5

        /**  Meizu支付  */
        const val MEIZU_PAY = 6

        /**  华为支付  */
        const val HUAWEI_PAY = 10

        /**  华为订阅  */
        const val HUAWEI_SUB = 11

        /**  支付宝订阅  */
        const val ALI_SUB = 12

        /**  谷歌支付  */
        const val GOOGLE_PAY = 13

        /** 谷歌订阅 */
        const val GOOGLE_SUB = 14

        /** Stripe支付 */
        const val STRIPE_CARD_PAY = 15

        /**  小米订阅  */
        const val XIAOMI_SUB = 16

        /**  华为支付1  */
        const val HUAWEI_PAY_1 = 21
    }
}
