/*
 * Lazily builds one Retrofit client and hands out a single shared RemoteAPI proxy created from it.
 * The OkHttp client keeps cookies per host in an in-memory map, bypasses any proxy, and uses
 * 60-second connect, write and read timeouts. Responses go through the scalars converter first and
 * then a lenient Gson converter. Calls come back as RxJava 3 types, which RemoteServices awaits.
 */
package com.ralbenex.accountservices.remote

import android.util.Log
import com.google.gson.GsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ServerAPI {


    private var _remoteAPI: RemoteAPI? = null
    /**
     * Cookies live only in memory and are lost when the process ends. Entries are keyed by the
     * request URL's host.
     */
    private val cookieStore = HashMap<String, List<Cookie>>()
    private var httpLoggingInterceptor: Interceptor

    init {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            logHttpMessage(
                message
            )
        }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        this.httpLoggingInterceptor = loggingInterceptor
    }


    /**
     * createRetrofit runs on first access, so RemoteNet.getBaseUrl() is read only once. A base URL
     * changed after that has no effect.
     */
    private val retrofit: Retrofit by lazy { createRetrofit() }

    private fun createRetrofit(): Retrofit {


        val okBuilder = OkHttpClient().newBuilder()
        okBuilder.connectTimeout(60,TimeUnit.SECONDS)
        okBuilder.writeTimeout(60, TimeUnit.SECONDS)
        okBuilder.readTimeout(60, TimeUnit.SECONDS)

        okBuilder.cookieJar(object : CookieJar {
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                // Locks because OkHttp may call the jar from several threads at once. A host with
                // no saved cookies gets an empty list.
                val cookies: List<Cookie>? = synchronized(cookieStore) { cookieStore[url.host] }
                return cookies ?: ArrayList()
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // Each save replaces the host's whole list instead of merging. If a response sets
                // only cookie B, an earlier cookie A for that host is dropped.
                synchronized(cookieStore) { cookieStore[url.host] = cookies }
            }

        })

        // Ignores any system or device proxy settings.
        okBuilder.proxy(Proxy.NO_PROXY)

        val gsb = GsonBuilder()
        gsb.setLenient()
        val gson = gsb.create()

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(RemoteNet.getBaseUrl())
        retrofitBuilder.client(okBuilder.build())

        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        // Scalars goes first, so String and primitive types are handled as plain text. Every other
        // type falls through to Gson, which runs leniently and accepts loosely formed JSON.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        return retrofitBuilder.build()
    }


    @JvmStatic
    val remoteAPI: RemoteAPI
        /**
         * The lock stops two threads that hit the first access together from each creating a
         * separate proxy.
         */
        @Synchronized
        get() {
            if (_remoteAPI == null) {
                _remoteAPI = retrofit.create(RemoteAPI::class.java)
            }
            return _remoteAPI!!
        }

    private fun logHttpMessage(message: String) {
        Log.e("OkHttp", "log = $message")
    }




}
