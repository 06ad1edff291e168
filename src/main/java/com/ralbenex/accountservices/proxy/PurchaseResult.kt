/*
 * Closed set of purchase outcomes delivered through onPurchase. Each subclass fixes a numeric code
 * and builds its message at construction from getStringByResId with a resource id and a fallback.
 * Outcomes tied to a concrete order can carry PurchaseResultData, and the rest always leave it
 * null. Codes in the 1000s cover purchase results, 2005 to 2012 order and payment data problems,
 * 3001 to 3005 subscription signing, and negative codes setup and login states, with 2004 and 9898
 * for a missing app.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.JniLib

/**
 * The code is what callers usually compare, but it is not unique: PurchaseSuccess and
 * SupplementaryOrderPurchaseSuccess both use 1000, so telling them apart needs a type check.
 * Because each message is computed in the constructor, every new instance evaluates its lookup
 * again.
 */
sealed class PurchaseResult(val code: Int, val msg: String = "", val purchaseResultData: PurchaseResultData? = null) {

    // 成功
    class PurchaseSuccess(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1000, purchaseResultData = purchaseResultData, msg = getStringByResId(purchaseSuccessResId, JniLib.getMsg(1000)))

    //补单时的返回结果
    class SupplementaryOrderPurchaseSuccess(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1000, purchaseResultData = purchaseResultData, msg = getStringByResId(supplementaryOrderPurchaseSuccessResId, "您已购买成功"))

    /**
     * Cancel and the other results without data pass the message positionally as msg, leaving
     * purchaseResultData at its null default.
     */
    class Cancel : PurchaseResult(1001, getStringByResId(cancelResId, JniLib.getMsg(1001)))

    // 点击太快
    class FrequentOperations : PurchaseResult(1002, getStringByResId(frequentOperationsResId, JniLib.getMsg(1002)))

    // 下单失败
    class AgainErr(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1003, purchaseResultData = purchaseResultData, msg = getStringByResId(againErrResId, JniLib.getMsg(1003)))

    // 商品信息失效
    class ProductInvalidErr : PurchaseResult(1004, getStringByResId(productInvalidErrResId, JniLib.getMsg(1004)))

    // App商品不支持该国家/区域
    class ProductCountryNotSupported : PurchaseResult(1005, getStringByResId(productCountryNotSupportedResId, JniLib.getMsg(1005)))

    // 再次确认错误
    class AgainConfirmingErr(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1006, purchaseResultData = purchaseResultData, msg = getStringByResId(againConfirmingResId, JniLib.getMsg(1006)))

    // 再次确认 失败
    class AgainConfirmingFailedErr(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1007, purchaseResultData = purchaseResultData, msg = getStringByResId(againConfirmingResFailedResId, JniLib.getMsg(1007)))

    // 订单永久有效 已经支付
    class AlreadyPermanentMemErr(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(1008, purchaseResultData = purchaseResultData, msg = getStringByResId(alreadyPermanentMemResId, JniLib.getMsg(1008)))

    /**
     * Confirming uses code 2005 and, unlike the other 2000s results here, can carry
     * PurchaseResultData.
     */
    class Confirming(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(2005, purchaseResultData = purchaseResultData, msg = getStringByResId(confirmingResId, JniLib.getMsg(2005)))

    // 网络请求出错
    class NetErr : PurchaseResult(2006, getStringByResId(netErrResId, JniLib.getMsg(2006)))

    // 订单信息为空
    class OrdNull : PurchaseResult(2007, getStringByResId(ordNullResId, JniLib.getMsg(2007)))

    // 订单号为空
    class OrdNoNull : PurchaseResult(2008, getStringByResId(ordNoNullResId, JniLib.getMsg(2008)))

    // 订单交易号为空
    class TradeNoNull : PurchaseResult(2009, getStringByResId(traNoNullResId, JniLib.getMsg(2009)))

    // 支付信息为空
    class PayInfoNull : PurchaseResult(2010, getStringByResId(payInfoNullResId, JniLib.getMsg(2010)))

    class ConfirmingErrNull : PurchaseResult(2011, getStringByResId(confirmingErrResId, JniLib.getMsg(2011)))

    // 下单错误
    class PlaceOrdErr : PurchaseResult(2012, getStringByResId(placeOrdErrResId, JniLib.getMsg(2012)))

    /**
     * Within the subscription group 3001 to 3005, only SubSignSuccess carries PurchaseResultData.
     */
    class SubSignSuccess(purchaseResultData: PurchaseResultData? = null) : PurchaseResult(3001, purchaseResultData = purchaseResultData, msg = getStringByResId(subSignSuccessResId, JniLib.getMsg(3001)))

    class SubStateFindRetryFail : PurchaseResult(3002, getStringByResId(subStateFindRetryFailResId, JniLib.getMsg(3002)))

    class SubSignFail : PurchaseResult(3003, getStringByResId(subSignFailResId, JniLib.getMsg(3003)))

    class SubFail : PurchaseResult(3004, getStringByResId(subFailResId, JniLib.getMsg(3004)))

    class SubGoBackApp : PurchaseResult(3005, getStringByResId(subGoBackAppResId, JniLib.getMsg(3005)))

    //设置支付方式，想微信这种没有设置支付类型什么的
    class PayTypeNoSetting : PurchaseResult(-2, getStringByResId(payTypeNoSettingResId, JniLib.getMsg(-2)))

    //未登录
    class NoLogin : PurchaseResult(-3, getStringByResId(noLoginResId, JniLib.getMsg(-3)))

    //取消登录
    class CancelLogin : PurchaseResult(-4, getStringByResId(cancelLoginResId, JniLib.getMsg(-4)))

    //购买失败
    class PurchaseFail(msg:String = getStringByResId(purchaseFailResId, JniLib.getMsg(-1))) : PurchaseResult(-1,msg = msg)

    //未安装支付宝
    class NotInstallAli :PurchaseResult(2004,getStringByResId(notInstallAliResId, JniLib.getMsg(2004)))

    /**
     * 无APP未安装 提示
     */
    class AppNotInstall:  PurchaseResult(9898, getStringByResId(weChatNotInstallResId, JniLib.getMsg(9898)))

    /**
     * Gives every subclass one log format with its code, message and attached data.
     * PurchaseResultData has no toString override, so it prints as its class name and hash.
     */
    override fun toString(): String {
        return "PurchaseResult(code=${code}, msg=${msg}, purchaseResultData=${purchaseResultData})"
    }
}
