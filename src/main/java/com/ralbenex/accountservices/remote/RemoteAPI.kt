/*
 * Declares the Retrofit endpoints for fetching remote configuration, each returning an RxJava
 * Observable that the caller must subscribe to. Three methods share the findConfigJson GET path
 * and differ only in how the response body is typed: a fixed AppConfigBean, a raw String, or an
 * AppConfig wrapper around a caller-chosen AppConfigDataBean subtype. Kotlin default arguments
 * fill in os, region and field when a caller leaves them out.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.ResponseBody
import retrofit2.http.Query

interface RemoteAPI {


    /**
     * 获取云端配置
     */
    @POST("/subPageConfig/findJson")
    fun queryConfig(@Query("appName") appName: String,
                    @Query("field") field: String = "huawei"
    ): Observable<RemoteBean>

    /**
     * 获取云端配置
     */
    @GET("/appConfig/json/findConfigJson")
    fun findAppConfigJson(@Query("appName") appName: String,
                          @Query("os") os: String = "android",
                          @Query("channel") channelName: String,
                          @Query("region") region: String = "domestic",
                          @Query("code") code: String? = null
    ): Observable<AppConfigBean>

    /**
     * Same query as findAppConfigJson, but the body comes back as a String, so parsing it is left
     * to the caller.
     */
    @GET("/appConfig/json/findConfigJson")
    fun findCustomAppConfigJsonStr(@Query("appName") appName: String,
                                   @Query("os") os: String = "android",
                                   @Query("channel") channelName: String,
                                   @Query("region") region: String = "domestic",
                                   @Query("code") code: String? = null
    ): Observable<String>

    /**
     * Lets a caller get its own data class inside AppConfig, with T fixed at the call site.
     */
    @GET("/appConfig/json/findConfigJson")
    fun <T:AppConfigDataBean> findCustomAppConfigJson(@Query("appName") appName: String,
                                                      @Query("os") os: String = "android",
                                                      @Query("channel") channelName: String,
                                                      @Query("region") region: String = "domestic",
                                                      @Query("code") code: String? = null
    ): Observable<AppConfig<T>>

    /**
     * Returns the unparsed ResponseBody, which the subscriber must read and then close.
     */
    @POST("/goodReputationGui/findJson")
    fun queryGoodReputation(@Query("appName") appName: String,
                            @Query("os") os: String = "android"
    ): Observable<ResponseBody>

}
