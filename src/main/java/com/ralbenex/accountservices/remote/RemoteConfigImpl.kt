/*
 * Implements IRemoteConfig by forwarding both init calls and every property read to the
 * RemoteConfig object, so this class holds no state of its own. Each getter reads RemoteConfig
 * again on every access, so its values change as RemoteConfig's fields are filled in. Several
 * getters only map names or test for null on RemoteConfig's beans.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.interfaces.IRemoteConfig
import kotlinx.coroutines.CoroutineScope

class RemoteConfigImpl : IRemoteConfig {

    override fun init(
        appName: String,
        channelName: String,
        isDomestic: Boolean,
        scope: CoroutineScope,
        callBack: (Boolean) -> Unit
    ) {
        RemoteConfig.init(appName, channelName, isDomestic, scope, callBack)
    }

    override fun initGoodReputation(
        appName: String,
        scope: CoroutineScope,
        callBack: (String?) -> Unit
    ) {
        RemoteConfig.initGoodReputation(appName, scope, callBack)
    }

    /**
     * Reports only whether appConfig is non-null; it does not inspect the config's contents.
     */
    override val isQueryAppConfig: Boolean
        get() = RemoteConfig.appConfig != null

    override val baseRoot: String?
        get() = RemoteConfig.baseRoot

    override val loginBeforeMemPage: Boolean
        get() = RemoteConfig.loginBeforeMemPage

    override val memAutoOpen: Int
        get() = RemoteConfig.memAutoOpen

    override val memBackBtnVisible: Boolean
        get() = RemoteConfig.memBackBtnVisible

    /**
     * The three product lists map to differently named fields: hwAllProducts, preProducts and
     * subProducts.
     */
    override val hwAllPds: List<String>?
        get() = RemoteConfig.hwAllProducts

    override val hwPrePds: List<String>?
        get() = RemoteConfig.preProducts

    override val hwSubPds: List<String>?
        get() = RemoteConfig.subProducts

    /**
     * The discount flag reflects only whether uninstallMenuDiscountBean exists; the three getters
     * below return null whenever this is false.
     */
    override val isUninstallMenuDiscount: Boolean
        get() = RemoteConfig.uninstallMenuDiscountBean != null

    override val uninstallMenuDiscountProductId: String?
        get() = RemoteConfig.uninstallMenuDiscountBean?.discountProductId

    override val uninstallMenuDiscountPoint: Double?
        get() = RemoteConfig.uninstallMenuDiscountBean?.discountPoint

    override val uninstallMenuDiscount: String?
        get() = RemoteConfig.uninstallMenuDiscountBean?.discount

    /**
     * The safe-call chain yields null if appConfig, its data or its payConfig is null.
     */
    override val consumeUmengPayType: String?
        get() = RemoteConfig.appConfig?.data?.payConfig?.consumeUmengPayType

}
