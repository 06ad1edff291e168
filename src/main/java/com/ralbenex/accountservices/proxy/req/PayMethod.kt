/*
 * Integer pay-method codes kept as constants on a source-retained annotation, which marks Int
 * parameters such as setPayMethod; codes are not in declaration order.
 */
package com.ralbenex.accountservices.proxy.req

import androidx.annotation.Keep

@Retention(AnnotationRetention.SOURCE)
annotation class PayMethod {

    companion object {

        const val NONE = 0


        const val ALIPAY = 1

        const val WXPAY = 2

        const val XIAOMIPAY = 3

        const val ALISUB = 8
        const val HUAWEIIAP = 7


        const val OPPO = 4

        const val VIVO = 5

        @Keep
        const val MEIZU = 6

        const val Google = 9



        @Keep
        const val HWPAY = 10
    }
}
