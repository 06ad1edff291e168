package com.ralbenex.accountservices.net

import com.ralbenex.accountservices.AccountConfig
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import unnamed.bb2
import unnamed.im6
import unnamed.kr
import unnamed.or0
import unnamed.pf2
import unnamed.rv3
import unnamed.rw4
import unnamed.sv3
import unnamed.za2

/**
 * 初始化Retrofit
 */
object RetrofitFactory {
    private var retrofit: rw4? = null

    fun getRetrofit(baseUrl: String): rw4 {
        val urlBuilder = pf2()
        urlBuilder.c(null, baseUrl)
        val httpUrl = urlBuilder.a()
        val current = retrofit
        val result: rw4
        if (current == null) {
            val builder = rv3()
            builder.apply {
                a(30L, TimeUnit.SECONDS)
                y = im6.b(60L, TimeUnit.SECONDS)
                z = im6.b(30L, TimeUnit.SECONDS)
                f = true
                if (AccountConfig.getInstance().isDebug) {
                    ServerAPI._httpLoggingInterceptor?.let {
                        c.add(it)
                    }
                }
            }
            val retrofitBuilder = kr(12)
            retrofitBuilder.m(httpUrl)
            retrofitBuilder.b = sv3(builder)
            retrofitBuilder.j(bb2(za2()))
            (retrofitBuilder.e as ArrayList<Any>).add(or0(2))
            result = retrofitBuilder.r()
        } else {
            if (current.c != httpUrl) {
                val retrofitBuilder = kr(current)
                retrofitBuilder.m(httpUrl)
                result = retrofitBuilder.r()
            } else {
                result = current
            }
        }
        retrofit = result
        return result
    }
}
