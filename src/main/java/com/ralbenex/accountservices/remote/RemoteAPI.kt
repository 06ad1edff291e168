package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET as a62
import retrofit2.http.POST as e24
import okhttp3.ResponseBody as ew4
import retrofit2.http.Query as il4

/**
 * Where these parameters appear, os defaults to "android" and region to "domestic". queryConfig's
 * field defaults to "huawei".
 */
interface RemoteAPI {


    /**
     * 获取云端配置
     */
    @e24("/subPageConfig/findJson")
    fun queryConfig(@il4("appName") appName: String,
                    @il4("field") field: String = "huawei"
    ): Observable<RemoteBean>

    /**
     * 获取云端配置
     */
    @a62("/appConfig/json/findConfigJson")
    fun findAppConfigJson(@il4("appName") appName: String,
                          @il4("os") os: String = "android",
                          @il4("channel") channelName: String,
                          @il4("region") region: String = "domestic",
                          @il4("code") code: String? = null
    ): Observable<AppConfigBean>

    /**
     * Same endpoint and parameters as findAppConfigJson. Only the result type differs: this one
     * returns the response body as a String.
     */
    @a62("/appConfig/json/findConfigJson")
    fun findCustomAppConfigJsonStr(@il4("appName") appName: String,
                                   @il4("os") os: String = "android",
                                   @il4("channel") channelName: String,
                                   @il4("region") region: String = "domestic",
                                   @il4("code") code: String? = null
    ): Observable<String>

    /**
     * Same endpoint again, typed by the caller's T. T must extend AppConfigDataBean.
     */
    @a62("/appConfig/json/findConfigJson")
    fun <T:AppConfigDataBean> findCustomAppConfigJson(@il4("appName") appName: String,
                                                      @il4("os") os: String = "android",
                                                      @il4("channel") channelName: String,
                                                      @il4("region") region: String = "domestic",
                                                      @il4("code") code: String? = null
    ): Observable<AppConfig<T>>

    @e24("/goodReputationGui/findJson")
    fun queryGoodReputation(@il4("appName") appName: String,
                            @il4("os") os: String = "android"
    ): Observable<ew4>

}
