/*
 * Describes a remote configuration source. init loads settings for an app name, a channel and a
 * domestic flag inside the given coroutine scope and passes a Boolean to callBack. The read-only
 * properties expose settings such as the uninstall discount, the membership popup and the Huawei
 * product ID lists. initGoodReputation is a separate load keyed by app name, and it hands a
 * nullable String to its callback.
 */
package com.ralbenex.accountservices.interfaces

import kotlinx.coroutines.CoroutineScope

interface IRemoteConfig {

    /**
     * Both callbacks default to no-op lambdas, so callers may leave them out.
     */
    fun init(
        appName: String,
        channelName: String,
        isDomestic: Boolean,
        scope: CoroutineScope,
        callBack : (Boolean) -> Unit = { _ -> }
    )

    /** 是否进行APP配置查询 */
    val isQueryAppConfig : Boolean


    /** 基础地址 */
    val baseRoot : String?

    /** 卸载后弹窗 */
    val isUninstallMenuDiscount : Boolean

    /** 卸载后弹窗折扣 */
    val uninstallMenuDiscount : String?

    /** 卸载后弹窗折扣代码 */
    val uninstallMenuDiscountProductId : String?

    /** 卸载后弹窗折扣实际价格 */
    val uninstallMenuDiscountPoint : Double?

    /** 登录前置入会弹窗 */
    val loginBeforeMemPage : Boolean


    /**
     * 0不自动打开
     * 1=一天一次
     * 2=一天两次
     * 3=一天三次
     * 4=直接关闭不再打开
     */
    val memAutoOpen : Int

    /** 会员弹窗退出按钮 */
    val memBackBtnVisible : Boolean

    /** 会员华为订阅 */
    val hwSubPds : List<String>?

    /** 会员华为积分商品Id */
    val hwPrePds : List<String>?


    /** 华为商城套餐 */
    val hwAllPds : List<String>?

    fun initGoodReputation(appName: String,scope: CoroutineScope, callBack : (String?) -> Unit = {_ -> }) ;

    val consumeUmengPayType : String?
}
