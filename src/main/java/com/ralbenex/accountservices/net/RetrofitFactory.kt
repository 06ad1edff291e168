/*
 * Keeps one shared Retrofit instance and hands it out for a given base URL. The first call builds
 * an OkHttp client with 30 second connect and write timeouts, a 60 second read timeout and
 * connection retry, then adds Gson conversion and RxJava3 call adapters. Later calls reuse that
 * instance and rebuild it only when the base URL differs.
 */
package com.ralbenex.accountservices.net

import com.ralbenex.accountservices.AccountConfig
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 初始化Retrofit
 */
object RetrofitFactory {
    private var retrofit: Retrofit? = null

    fun getRetrofit(baseUrl: String): Retrofit {
        // toHttpUrl throws for a malformed URL before any cached state is touched.
        val httpUrl = baseUrl.toHttpUrl()
        val current = retrofit
        val result: Retrofit
        if (current == null) {
            val builder = OkHttpClient.Builder()
            builder.apply {
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(60L, TimeUnit.SECONDS)
                writeTimeout(30L, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                // Checked only on the first build, so an interceptor set later through ServerAPI
                // never reaches this client.
                if (AccountConfig.getInstance().isDebug) {
                    ServerAPI._httpLoggingInterceptor?.let {
                        interceptors().add(it)
                    }
                }
            }
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(httpUrl)
            retrofitBuilder.client(builder.build())
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            result = retrofitBuilder.build()
        } else {
            // newBuilder keeps the client and factories and changes only the base URL; the cache
            // is replaced, so alternating between two URLs rebuilds every time.
            if (current.baseUrl() != httpUrl) {
                val retrofitBuilder = current.newBuilder()
                retrofitBuilder.baseUrl(httpUrl)
                result = retrofitBuilder.build()
            } else {
                result = current
            }
        }
        retrofit = result
        return result
    }
}
