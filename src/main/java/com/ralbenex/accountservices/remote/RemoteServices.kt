/*
 * Turns each RxJava call on ServerAPI.remoteAPI into a suspend function that waits for the first
 * emitted item and returns it. Every public query passes through setSubscribe, so network, HTTP
 * and parsing failures reach callers only as a null result, never as a thrown error. Callers
 * cannot tell an empty response apart from a failed one.
 */
package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import kotlinx.coroutines.rx3.awaitFirst

object RemoteServices {

    private const val TAG = "RemoteServices"

    /**
     * Suspends until the Observable emits its first item. Any Exception yields null, including an
     * Observable that completes without emitting, which awaitFirst reports as
     * NoSuchElementException.
     */
    private suspend fun <T : Any> setSubscribe(observable: Observable<T>): T? {
        return try {
            observable.awaitFirst()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun queryAppConfig(appName: String, region: String, channelName: String): AppConfigBean? {
        return setSubscribe(ServerAPI.remoteAPI.findAppConfigJson(appName, channelName = channelName, region = region))
    }

    suspend fun queryConfig(appName: String, channelName: String): RemoteBean? {
        return setSubscribe(ServerAPI.remoteAPI.queryConfig(appName, channelName))
    }

    /**
     * The caller's expected type fixes T. Gson builds the object from the API's declared return
     * type, so a mismatched T fails only when its fields are read.
     */
    suspend fun <T : AppConfigDataBean?> queryCustomAppConfig(
        appName: String,
        region: String,
        channelName: String
    ): AppConfig<T?>? {
        return setSubscribe(
            ServerAPI.remoteAPI.findCustomAppConfigJson(
                appName,
                channelName = channelName,
                region = region))
    }

    /**
     * A String result relies on the scalars converter that ServerAPI registers ahead of Gson.
     */
    suspend fun queryCustomAppConfigJsonStr(
        appName: String,
        region: String,
        channelName: String
    ): String? {
        return setSubscribe(
            ServerAPI.remoteAPI.findCustomAppConfigJsonStr(
                appName,
                channelName = channelName,
                region = region))
    }



    /**
     * The body comes back unparsed, and whoever reads it must also close it.
     */
    suspend fun queryGoodReputation(appName : String) : ResponseBody?{
        return setSubscribe(ServerAPI.remoteAPI.queryGoodReputation(appName))
    }


}
