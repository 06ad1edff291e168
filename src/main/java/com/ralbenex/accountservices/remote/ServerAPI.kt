package com.ralbenex.accountservices.remote

import android.util.Log
import unnamed.ab2
import unnamed.bb2
import unnamed.gf2
import unnamed.hf2
import unnamed.im6
import unnamed.kr
import unnamed.or0
import unnamed.qf2
import unnamed.rw4
import unnamed.sv3
import unnamed.w20
import unnamed.xn2
import unnamed.xz0
import unnamed.yz0
import unnamed.za2
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ServerAPI {


    private var _remoteAPI: RemoteAPI? = null
    /**
     * Cookies live only in memory and are lost when the process ends. Entries are keyed by the
     * request URL's d value.
     */
    private val cookieStore = HashMap<String, List<xz0>>()
    private var httpLoggingInterceptor: xn2

    init {
        val loggingInterceptor = hf2 { message ->
            logHttpMessage(
                message
            )
        }
        // Only the second assignment is in effect.
        loggingInterceptor.a = gf2.NONE
        loggingInterceptor.a = gf2.BODY
        this.httpLoggingInterceptor = loggingInterceptor
    }


    /**
     * Lazy, so the base URL from RemoteNet is read on first use, not when this object initializes.
     */
    private val retrofit: rw4 by lazy { createRetrofit() }

    private fun createRetrofit(): rw4 {


        val okBuilder = sv3().a()
        okBuilder.c(60,TimeUnit.SECONDS)
        okBuilder.z = im6.b(60, TimeUnit.SECONDS)
        okBuilder.x = im6.b(60, TimeUnit.SECONDS)

        okBuilder.k = object : yz0 {
            override fun loadForRequest(url: qf2): List<xz0> {
                val cookies: List<xz0>? = cookieStore[url.d]
                // An unseen key yields an empty list, never null.
                return cookies ?: ArrayList()
            }

            override fun saveFromResponse(url: qf2, cookies: List<xz0>) {
                // A response replaces the whole stored list for that key rather than merging with
                // it.
                cookieStore[url.d] = cookies
            }

        }

        okBuilder.b(Proxy.NO_PROXY)

        val gsb = ab2()
        gsb.n = 1
        val gson = za2(gsb)

        val retrofitBuilder = kr(12)
        retrofitBuilder.n(RemoteNet.getBaseUrl())
        retrofitBuilder.b = sv3(okBuilder)

        (retrofitBuilder.e as ArrayList<Any?>).add(or0(2))
        retrofitBuilder.j(w20(2))
        retrofitBuilder.j(bb2(gson))
        return retrofitBuilder.r()
    }


    @JvmStatic
    val remoteAPI: RemoteAPI
        /**
         * Synchronized so concurrent first callers share a single RemoteAPI instance.
         */
        @Synchronized
        get() {
            if (_remoteAPI == null) {
                _remoteAPI = retrofit.b(RemoteAPI::class.java)
            }
            return _remoteAPI!!
        }

    private fun logHttpMessage(message: String) {
        // Every HTTP log line goes out at error level under the "OkHttp" tag.
        Log.e("OkHttp", "log = $message")
    }




}
