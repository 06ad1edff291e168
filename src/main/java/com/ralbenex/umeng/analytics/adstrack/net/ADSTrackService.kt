/*
 * Builds the Retrofit API for ad attribution: an OkHttp client with 60-second connect, write and
 * read timeouts and no proxy, a lenient Gson, RxJava3 call adapters and DsGsonConverterFactory for
 * bodies.
 */
package com.ralbenex.umeng.analytics.adstrack.net

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ADSTrackService {

    private const val BASE_URL = "https://api.service.example"

    /**
     * Each call builds a fresh OkHttpClient and Retrofit instance; nothing is cached between
     * calls.
     */
    fun getApi(): API {
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.proxy(Proxy.NO_PROXY)
        val gs = GsonBuilder()
        gs.setLenient()
        val gson2 = gs.create()
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(DsGsonConverterFactory.create(gson2))
            .build()
        return retrofit.create(API::class.java)
    }

}
