/*
 * Fetches a remote config, an app config and a reputation string through RemoteServices. Each
 * non-null result is written to the MMKV store named by ID, and that store is read back when a
 * request yields null. requestData tries the remote config first and the stored "config" entry
 * second. requestAppConfig either decodes a typed AppConfigBean, or, given a custom data class,
 * parses the raw JSON into both a custom AppConfig and an AppConfigBean. The app-config cache
 * fallback applies only if enableAppConfigCache() was called before requestAppConfig.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.google.gson.Gson

class RemoteConfigInitializer {

    companion object {
        const val ID = "bgas_remote_config"
    }

    /**
     * MMKV must be initialized before this class is constructed, because mmkvWithID runs during
     * field initialization.
     */
    val mmkv: MMKV = MMKV.mmkvWithID(ID)

    private var remoteBean: RemoteBean? = null
    private var appConfigBean: AppConfigBean? = null
    /**
     * Set only by the custom-class branch of requestAppConfig.
     */
    private var customAppConfigBean: AppConfig<AppConfigDataBean>? = null
    var enableAppConfigCache = false


    val config: RemoteBean?
        get() = remoteBean

    val appConfig: AppConfigBean?
        get() = appConfigBean

    fun enableAppConfigCache() {
        enableAppConfigCache = true
    }

    fun <T : AppConfigDataBean> getCustomAppConfig(): AppConfig<T>? {
        // T is erased at runtime, so this cast succeeds for any non-null bean; callers must ask
        // for the class they passed to requestAppConfig.
        return customAppConfigBean as? AppConfig<T>
    }

    private suspend fun requestRemote(appName: String, channelName: String): Boolean {
        // A failed query overwrites remoteBean with null; requestData then restores it from the
        // store.
        remoteBean = RemoteServices.queryConfig(appName, channelName)

        if (remoteBean != null) {
            mmkv.encode("config", remoteBean)
        }

        return remoteBean != null

    }

    suspend fun requestAppConfig(
        appName: String,
        region: String,
        channelName: String,
        customAppConfigDataClass: Class<out AppConfigDataBean>?
    ) {
        if (customAppConfigDataClass == null) {
            appConfigBean = RemoteServices.queryAppConfig(appName, region, channelName)

            // With caching disabled, a null response leaves appConfigBean null rather than keeping
            // the stored copy.
            if (appConfigBean == null) {
                if (enableAppConfigCache) {
                    appConfigBean =
                        mmkv.decodeParcelable("app_config", AppConfigBean::class.java)
                }
            } else {
                mmkv.encode("app_config", appConfigBean)
            }
        } else {

            try {
                val jsonStr =
                    RemoteServices.queryCustomAppConfigJsonStr(appName, region, channelName)
                if (jsonStr != null) {
                    // The raw string is stored before any parsing is attempted.
                    mmkv.encode("app_config_json", jsonStr)
                }

                // Falls back to the cached JSON only when caching is enabled
                val resJsonStr = jsonStr ?: (if (!enableAppConfigCache) return
                else mmkv.decodeString("app_config_json", null) ?: return)
                // The "data" object alone is parsed into the custom class, while the whole
                // document is parsed into AppConfigBean.
                val jsonObj = JSONObject(resJsonStr)
                val dataJsonStr = jsonObj.getJSONObject("data").toString()
                val customBean = Gson().fromJson(dataJsonStr, customAppConfigDataClass)
                customAppConfigBean = AppConfig(customBean)
                appConfigBean = Gson().fromJson(resJsonStr, AppConfigBean::class.java)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    fun requestLocal() {
        remoteBean = mmkv.decodeParcelable("config", RemoteBean::class.java)
    }

    suspend fun requestData(appName: String, channelName: String): Boolean {
        val success = requestRemote(appName, channelName)

        // The local read happens only when the remote result is null, so the return value reflects
        // whichever source succeeded.
        if (!success) {
            requestLocal()
        }

        return remoteBean != null
    }

    suspend fun requestGood(appName: String): String? {
        val response = RemoteServices.queryGoodReputation(appName)

        // A null response or body leaves string null; only non-null results are stored under
        // "good".
        val string = response?.string()
        if (string != null) {
            mmkv.encode("good", string)
        }

        if (string == null) {
            return requestGoodLocal()
        }

        return string
    }

    fun requestGoodLocal(): String? {
        // Without a default argument, this returns null when "good" has never been stored.
        val decodeString = mmkv.decodeString("good")
        return decodeString
    }
}
