/*
 * Holds two independent bit masks, purchaseClass and payMethod, and answers one question per bit
 * by testing it with and. For example, payMethod 0x6 makes hasAlipay and hasWxpay true and every
 * other pay-bit test false. The same hex value means different things in the two masks, as with
 * 0x10 for Huawei in purchaseClass but oppo pay in payMethod.
 */
package com.ralbenex.accountservices

import unnamed.InternalApi

class ModuleConfig() {
    /**
     * The default 0x1 matches none of the bits tested below, so every is check returns false until
     * the field is reassigned.
     */
    var purchaseClass = 0x1
    /**
     * normal
     */
    fun isNormal():Boolean {
        return (purchaseClass and 0x2) != 0
    }

    /**
     * huawei
     */
    fun isHuawei():Boolean{
        return (purchaseClass and 0x10) != 0
    }

    /**
     * xiaomi
     */
    fun isXiaoMi():Boolean{
        return (purchaseClass and 0x4) != 0
    }

    /**
     * oppo
     */
    fun isOppo():Boolean{
        return (purchaseClass and 0x8) != 0
    }

    /**
     * ali sub
     */
    fun isAliSub():Boolean{
        return (purchaseClass and 0x20) != 0
    }

    /**
     * google
     */
    fun isGoogle():Boolean{
        return (purchaseClass and 0x40) != 0
    }

    var payMethod = 0x0000

    /**
     * had the pay method
     */
    fun hasPayMethod():Boolean {
        // True for every value except exactly 0x1, including the default 0; compare hasPay, which
        // is false for 0 and true for 0x1.
        return payMethod != 0x1
    }

    /**
     * had the pay method
     */
    fun hasPay():Boolean {
        return payMethod != 0x0
    }


    /**
     * alipay
     */
    fun hasAlipay():Boolean{
        return (payMethod and 0x2) != 0
    }

    /**
     * wxpay
     */
    fun hasWxpay():Boolean{
        return (payMethod and 0x4) != 0
    }

    /**
     * xiaomipay
     */
    fun hasXiaomiPay():Boolean{
        return (payMethod and 0x8) != 0
    }
    /**
     * oppo pay
     */
    fun hasOppoPay():Boolean{
        return (payMethod and 0x10) != 0
    }
    /**
     * vivo pay
     */
    fun hasVivoPay():Boolean{
        return (payMethod and 0x20) != 0
    }
    /**
     * Meizu pay
     */
    @InternalApi
    fun hasMeizuPay():Boolean{
        return (payMethod and 0x40) != 0
    }
    /**
     * huawei pay
     */
    fun hasHuaweiPay():Boolean{
        return (payMethod and 0x80) != 0
    }
    /**
     * aliSubPay
     */
    fun hasAliSubPay():Boolean{
        return (payMethod and 0x100) != 0
    }

    /**
     * googlePay
     */
    fun hasGooglePay():Boolean{
        return (payMethod and 0x200) != 0
    }

    /**
     * HW payment service.
     *
     * @return whether the HW payment service is set
     */
    @InternalApi
    fun hasHWPaymentService(): Boolean {
        return (payMethod and 0x400) != 0
    }
}
