package com.ralbenex.accountservices.net

import android.os.Build
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.api.v1.API
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.net.factory.DsGsonConverterFactory
import com.ralbenex.accountservices.net.utils.EncryptHelper
import com.ralbenex.accountservices.net.utils.UrlUtils
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import java.lang.reflect.Type
import java.net.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import unnamed.ab2
import unnamed.dm6
import unnamed.ds2
import unnamed.es2
import unnamed.fs2
import unnamed.i12
import unnamed.im6
import unnamed.in4
import unnamed.js2
import unnamed.kr
import unnamed.or0
import unnamed.ot4
import unnamed.qf2
import unnamed.rt4
import unnamed.rw4
import unnamed.sv3
import unnamed.xn2
import unnamed.xz0
import unnamed.yz0
import unnamed.za2

object ServerAPI {
    var _httpLoggingInterceptor: xn2? = null

    fun setHttpLoggingInterceptor(interceptor: xn2?) {
        _httpLoggingInterceptor = interceptor
    }

    // 加密请求参数并统一添加头部
    private val requestHeader: xn2
        get() = xn2 { chain ->
            val realChain = chain as in4
            var request: rt4 = realChain.e
            if (request.b == "POST") {
                val requestBody = request.d
                if (requestBody is i12) {
                    requestBody.apply {
                        if (b.size > 0) {
                            val namesList = ArrayList<String>()
                            val valuesList = ArrayList<String>()
                            val dataJson = js2()
                            for (i in 0 until b.size) {
                                dataJson.i(b[i] as String, c[i] as String)
                            }
                            dataJson.h(System.currentTimeMillis())
                            try {
                                val desEncryptStr = EncryptHelper.desEncrypt(dataJson.toString())
                                desEncryptStr?.let {
                                    namesList.add(
                                        dm6.j(
                                            "encData",
                                            0,
                                            0,
                                            " !\"#$&'()+,/:;<=>?@[\\]^`{|}~",
                                            false,
                                            false,
                                            false,
                                            false,
                                            91
                                        )
                                    )
                                    valuesList.add(
                                        dm6.j(
                                            it,
                                            0,
                                            0,
                                            " !\"#$&'()+,/:;<=>?@[\\]^`{|}~",
                                            false,
                                            false,
                                            false,
                                            false,
                                            91
                                        )
                                    )
                                }
                                formatJson?.invoke(dataJson)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val requestBuilder = request.b()
                            requestBuilder.d("POST", i12(namesList, valuesList))
                            addHeader(request = requestBuilder)
                            request = rt4(requestBuilder)
                            return@xn2 realChain.b(request)
                        }
                    }
                }
                val requestBuilder: ot4 = request.b()
                addHeader(request = requestBuilder)
                requestBuilder.d("POST", requestBody)
                request = rt4(requestBuilder)
            } else {
                var url: String = request.a.i
                val paramMap = UrlUtils.urlSplit(url)
                if (!paramMap.isEmpty()) {
                    val dataJson = js2()
                    for ((key, value) in paramMap) {
                        dataJson.i(key, value)
                    }
                    dataJson.h(System.currentTimeMillis())
                    try {
                        val param = EncryptHelper.desEncrypt(dataJson.toString())
                        val split: List<String> = url.split("\\?".toRegex())
                        url = String.format("%s?encData=%s", split.toTypedArray()[0], param)
                        formatJson?.invoke(dataJson)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val requestBuilder: ot4 = request.b()
                requestBuilder.f(url)
                requestBuilder.d("GET", null)
                addHeader(requestBuilder)
                request = rt4(requestBuilder)
            }
            realChain.b(request)
        }


    var formatJson:Function1<js2,Unit>?=null
    private fun addHeader(request: ot4) {
        try {
            request.apply {
                a("language", if (AccountConfig.getInstance().isLocaleLanguageToChinese) "cn" else "en")
                a("appId", AccountConfig.getInstance().app_id)
                a("clientId", AccountConfig.getInstance().clientId)
                a("osVersion", Build.VERSION.SDK_INT.toString())

                AccountDataMeter.deviceModel?.let { dm ->
                    try {
                        a("clientModel", dm)
                    }catch (e:Exception){
                        e.printStackTrace()
                        buriedPoint.buriedPoint("addHeader-err", "dm:$dm  err:${e.message}").commit()
                    }
                }
                if (!AccountConfig.getInstance().agreementConfig.isGoogle) {
                    AccountDataMeter.macAddress?.let { m ->
                        try {
                            a("mac", m)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "m:$m  err:${e.message}").commit()
                        }
                    }
                    AccountDataMeter.androidID?.let { aid ->
                        try {
                            buriedPoint.buriedPoint("addHeader","aid:$aid").commit()
                            a("androidID", aid)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "aid:$aid  err:${e.message}").commit()
                        }
                    }
                    AccountDataMeter.oaid?.let { aaid ->
                        try {
                            a("aaid", aaid)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "aaid:$aaid  err:${e.message}").commit()
                        }
                    }
                }
                try {
                    a("channel", AccountConfig.getInstance().agreementConfig.channel ?: "unknown")
                }catch (e:Exception){
                    e.printStackTrace()
                    buriedPoint.buriedPoint("addHeader-err", "channel err:${e.message}").commit()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            buriedPoint.buriedPoint("addHeader-err", "err:${e.message}").commit()
        }
    }

    val buriedPoint: BuriedPoint by lazy {
        AnalyticsHelp.beginBuriedPoint("account_services", null)
    }

    val retrofit: rw4 by lazy {
        val builder = sv3().a()
        builder.c(60L, TimeUnit.SECONDS)
        builder.z = im6.b(60L, TimeUnit.SECONDS)
        builder.x = im6.b(60L, TimeUnit.SECONDS)
        builder.k = object : yz0{
            override fun loadForRequest(url: qf2): List<xz0> {
                return cookieStore[url.d]?:ArrayList()
            }

            override fun saveFromResponse(url: qf2, cookies: List<xz0>) {
                cookieStore[url.d] = cookies
            }

        }
        builder.apply {
            c.add(requestHeader)
            b(Proxy.NO_PROXY)
            if (AccountConfig.getInstance().isDebug) {
                _httpLoggingInterceptor?.let {
                    c.add(it)
                }
            }
        }
        val gsonBuilder = ab2()
        gsonBuilder.n = 1
        gsonBuilder.c(StringDataType())
        val gson = za2(gsonBuilder)
        val retrofitBuilder = kr(12)
        retrofitBuilder.n(Net.getBaseUrl())
        retrofitBuilder.b = sv3(builder)
        (retrofitBuilder.e as ArrayList<Any>).add(or0(2))
        retrofitBuilder.j(DsGsonConverterFactory.create(gson))
        retrofitBuilder.r()
    }

    private val cookieStore =  HashMap<String,List<xz0>>()

    class StringDataType : es2 {
        override fun deserialize(json: fs2, typeOfT: Type, context: ds2): StringDataModel {

            if (json is js2) {
                val obj = json.d().a
                val code = (obj["code"] as fs2).a()
                val msg = (obj["msg"] as fs2).e()
                val data = obj["data"].let {
                    (it as js2).toString()
                }
                return StringDataModel(0).apply {
                    this.code = code
                    this.msg = msg
                    this.dataStr = data
                }
            }
            return StringDataModel(0)
        }
    }

    private var api: API? =null
    @JvmStatic
    val API: API
        @Synchronized
        get() = api ?: retrofit.b(com.ralbenex.accountservices.api.v1.API::class.java).apply { api = this }


    private var _loginAPI:API.LoginAPI? = null
    @JvmStatic
    val loginAPI: API.LoginAPI
        @Synchronized
        get() = _loginAPI?: retrofit.b(com.ralbenex.accountservices.api.v1.API.LoginAPI::class.java).apply {
            _loginAPI = this
        }


    private var _purchaseAPI:API.PurchaseAPI? =null
    @JvmStatic
    val purchaseAPI: API.PurchaseAPI
        @Synchronized
        get() = _purchaseAPI?: retrofit.b(com.ralbenex.accountservices.api.v1.API.PurchaseAPI::class.java).apply {
            _purchaseAPI = this
        }


    private var _userAPI:API.UserAPI? =null
    @JvmStatic
    val userAPI: API.UserAPI
        @Synchronized
        get() = _userAPI?: retrofit.b(com.ralbenex.accountservices.api.v1.API.UserAPI::class.java).apply {
            _userAPI = this
        }
}
