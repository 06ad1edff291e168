/*
 * Holds the app's remote configuration in a process-wide singleton and exposes typed getters over
 * it. init creates a RemoteConfigInitializer and calls its requestLocal on the calling thread. On
 * the IO dispatcher it then fetches the config data and the app config before reporting through
 * the callback. Every getter reads through that initializer and falls back to null or a fixed
 * default while it is absent. Sorted product-id lists are cached in private fields on the first
 * successful read. setCustomAppConfigDataClass must run before init's coroutine reads the field
 * for the custom data class to be used.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.HWPdsBean
import com.ralbenex.accountservices.remote.bean.UninstallMenuDiscountBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RemoteConfig {

    /**
     * Caches for the sorted product-id lists: once non-null they are returned as they are, and
     * init does not clear them.
     */
    private var sortedPreProducts: List<String>? = null
    private var sortedSubProducts: List<String>? = null
    private var sortedAllProducts: List<String>? = null
    private var remoteConfigInitializer: RemoteConfigInitializer? = null

    // 渠道名称对应关系映射表
    private val channelNameMapping = mapOf(
        "umeng" to "qq"
    )

    // 转换渠道名称的方法
    private fun resolveChannelName(channelName: String): String {
        // Maps a known channel alias to another name, for example "umeng" becomes "qq", and passes
        // any other name through unchanged.
        return channelNameMapping[channelName] ?: channelName
    }


    /**
     * 华为时获取全部商品（订阅商品和预埋商品），按 sort 排序
     */
    val hwAllProducts: List<String>?
        get() {
            // Puts subscription products first, then pre-installed ones, and sorts them by the
            // numeric sort field. sortedBy is stable, so entries whose sort is missing or not
            // numeric (Int.MAX_VALUE) keep their order at the end. For example, sort values "2",
            // null and "1" come out as 1, 2, null.
            if (sortedAllProducts == null) {
                val allPds = mutableListOf<HWPdsBean>().apply {
                    remoteConfigInitializer?.config?.data?.memUIConfig?.huaweiProductConfig?.subPds?.let { addAll(it) }
                    remoteConfigInitializer?.config?.data?.memUIConfig?.huaweiProductConfig?.prePds?.let { addAll(it) }
                }
                // Caches only a non-empty result, so an empty config is read again on the next
                // access.
                if (allPds.isNotEmpty()) {
                    sortedAllProducts = allPds
                        .sortedBy { it.sort?.toIntOrNull() ?: Int.MAX_VALUE }
                        .mapNotNull { it.product_id }
                }
            }
            return sortedAllProducts
        }



    val appConfig: AppConfigBean?
        get() {
            return remoteConfigInitializer?.appConfig
        }

    fun <T : AppConfigDataBean>getCustomAppConfig(): AppConfig<T>? {
        return remoteConfigInitializer?.getCustomAppConfig()
    }

    /**
     * 获取预埋商品
     */
    val preProducts: List<String>?
        get() {
            // If prePds is null, the cache stays null and is recomputed on every access.
            if (sortedPreProducts == null) {
                val preProducts = remoteConfigInitializer?.config?.data?.memUIConfig?.huaweiProductConfig?.prePds
                sortedPreProducts = preProducts
                    ?.sortedBy { it.sort?.toIntOrNull() ?: Int.MAX_VALUE }
                    ?.mapNotNull { it.product_id }
            }
            return sortedPreProducts
        }

    /**
     * 获取订阅商品
     */
    val subProducts: List<String>?
        get() {
            if (sortedSubProducts == null) {
                val subProducts = remoteConfigInitializer?.config?.data?.memUIConfig?.huaweiProductConfig?.subPds

                sortedSubProducts = subProducts
                    ?.sortedBy { it.sort?.toIntOrNull() ?: Int.MAX_VALUE }
                    ?.mapNotNull { it.product_id }
            }
            return sortedSubProducts
        }

    //////////////////////////Mem//////////////////////////


    val loginBeforeMemPage: Boolean
        get() {
            // Missing values fall back to false here, to -1 for memAutoOpen and to true for
            // memBackBtnVisible.
            return remoteConfigInitializer?.config?.data?.memUIConfig?.loginBeforeMemPage?:false
        }

    val memAutoOpen: Int
        get() {
            return remoteConfigInitializer?.config?.data?.memUIConfig?.autoOpen?:-1
        }

    val memBackBtnVisible: Boolean
        get() {
            return remoteConfigInitializer?.config?.data?.memUIConfig?.backBtnVisible?:true
        }

    // 返回配置的域名
    val baseRoot: String?
        get() {
            return remoteConfigInitializer?.config?.data?.baseRoot
        }



    private var goodContent: String? = null

    val goodReputationContent: String?
        get() {
            return goodContent
        }

    val uninstallMenuDiscountBean: UninstallMenuDiscountBean?
        get() {
            return remoteConfigInitializer?.appConfig?.data?.uninstallMenuDiscount
        }

    fun init(appName: String,channelName: String,isDomestic:Boolean,scope: CoroutineScope, callBack: (Boolean) -> Unit) {
        remoteConfigInitializer = RemoteConfigInitializer()
        // Runs synchronously before the coroutine starts, so it has finished before any network
        // request begins.
        remoteConfigInitializer?.requestLocal()
        scope.launch (Dispatchers.IO) {
            // Only this request gets the mapped channel name; requestAppConfig below receives the
            // name as it was passed.
            val autoSkip = remoteConfigInitializer?.requestData(appName,
                resolveChannelName(channelName)
            )
            // Region is "domestic" or "foreign" depending on isDomestic, and
            // customAppConfigDataClass is read here, when the coroutine runs.
            remoteConfigInitializer?.requestAppConfig(appName = appName,
                "${if(isDomestic) "domestic" else "foreign"}", channelName = channelName, customAppConfigDataClass = customAppConfigDataClass)
            // Invoked on the IO dispatcher; a null result from requestData is reported as false.
            callBack(autoSkip?:false)
        }

    }

    fun initGoodReputation(appName: String,scope: CoroutineScope, callBack: (String?) -> Unit) {
        scope.launch (Dispatchers.IO) {
            // Null when init has not created the initializer; the value is stored for
            // goodReputationContent before the callback runs.
            val content = remoteConfigInitializer?.requestGood(appName)
            RemoteConfig.goodContent = content
            callBack(content)
        }

    }

    private var customAppConfigDataClass: Class<out AppConfigDataBean>? = null

    fun <T : AppConfigDataBean> setCustomAppConfigDataClass(classParam: Class<T>) {
        customAppConfigDataClass = classParam
    }
}
