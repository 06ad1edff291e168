/*
 * Builds the lazily created Retrofit client behind the account API interfaces and rewrites every
 * outgoing request. The requestHeader interceptor collects the form fields of a POST, or the query
 * parameters of a GET, into a JSON object with a timestamp. It encrypts that object with
 * EncryptHelper.desEncrypt, sends it as a single encData value, and then addHeader attaches
 * locale, app, client, OS, device and channel headers. Cookies are kept per host in memory,
 * StringDataType keeps a response's data object as raw JSON text, and synchronized getters create
 * each API proxy once from the shared Retrofit.
 */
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object ServerAPI {
    /**
     * Read only when a client is built, and only in debug mode, so it must be set before the first
     * use of retrofit here or in RetrofitFactory.
     */
    var _httpLoggingInterceptor: Interceptor? = null

    fun setHttpLoggingInterceptor(interceptor: Interceptor?) {
        _httpLoggingInterceptor = interceptor
    }

    // 加密请求参数并统一添加头部
    private val requestHeader: Interceptor
        get() = Interceptor { chain ->
            var request: Request = chain.request()
            // Any method other than POST takes the else branch and is rebuilt as GET.
            if (request.method == "POST") {
                val requestBody = request.body
                // Only a non-empty FormBody is encrypted; any other POST body, such as JSON or
                // multipart, is sent unchanged with the headers added.
                if (requestBody is FormBody) {
                    requestBody.apply {
                        if (size > 0) {
                            val encBody = FormBody.Builder()
                            val dataJson = JsonObject()
                            for (i in 0 until size) {
                                // Uses the URL-encoded forms, so a value "a b" is stored as a%20b;
                                // a repeated field name keeps only its last value.
                                dataJson.addProperty(encodedName(i), encodedValue(i))
                            }
                            // Added after the fields, so a form field named timestamp is replaced
                            // by the current time in milliseconds.
                            dataJson.addProperty("timestamp", System.currentTimeMillis())
                            try {
                                val desEncryptStr = EncryptHelper.desEncrypt(dataJson.toString())
                                // When desEncrypt returns null no encData field is added, and the
                                // new body carries none of the original fields.
                                desEncryptStr?.let { encBody.add("encData", it) }
                                // Receives the unencrypted JSON, and only when desEncrypt did not
                                // throw.
                                formatJson?.invoke(dataJson)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val requestBuilder = request.newBuilder()
                            requestBuilder.method("POST", encBody.build())
                            addHeader(request = requestBuilder)
                            request = requestBuilder.build()
                            // Returns early so the generic POST path below is skipped for
                            // encrypted forms.
                            return@Interceptor chain.proceed(request)
                        }
                    }
                }
                val requestBuilder: Request.Builder = request.newBuilder()
                addHeader(request = requestBuilder)
                requestBuilder.method("POST", requestBody)
                request = requestBuilder.build()
            } else {
                var url: String = request.url.toString()
                val paramMap = UrlUtils.urlSplit(url)
                // With no parameters the URL is left as is and only headers are added.
                if (!paramMap.isEmpty()) {
                    val dataJson = JsonObject()
                    for ((key, value) in paramMap) {
                        dataJson.addProperty(key, value)
                    }
                    dataJson.addProperty("timestamp", System.currentTimeMillis())
                    try {
                        val param = EncryptHelper.desEncrypt(dataJson.toString())
                        // Everything after the first '?' is replaced by one parameter, so
                        // /user?id=5 becomes /user?encData= followed by the cipher text.
                        val split: List<String> = url.split("\\?".toRegex())
                        url = String.format("%s?encData=%s", split.toTypedArray()[0], param)
                        formatJson?.invoke(dataJson)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val requestBuilder: Request.Builder = request.newBuilder()
                requestBuilder.url(url)
                // Every non-POST method, for example PUT, leaves here as GET without a body.
                requestBuilder.method("GET", null)
                addHeader(requestBuilder)
                request = requestBuilder.build()
            }
            chain.proceed(request)
        }


    /**
     * Optional callback given the unencrypted JSON object of each rewritten request.
     */
    var formatJson: ((Any?) -> Unit)? = null
    /**
     * header replaces any existing value with the same name. OkHttp rejects names or values with
     * characters not allowed in headers, so each device value has its own try/catch: a bad value
     * is reported to analytics and the remaining headers are still set.
     */
    private fun addHeader(request: Request.Builder) {
        try {
            request.apply {
                header("language", if (AccountConfig.getInstance().isLocaleLanguageToChinese) "cn" else "en")
                header("appId", AccountConfig.getInstance().app_id)
                header("clientId", AccountConfig.getInstance().clientId)
                header("osVersion", Build.VERSION.SDK_INT.toString())

                AccountDataMeter.deviceModel?.let { dm ->
                    try {
                        header("clientModel", dm)
                    }catch (e:Exception){
                        e.printStackTrace()
                        buriedPoint.buriedPoint("addHeader-err", "dm:$dm  err:${e.message}").commit()
                    }
                }
                // mac, androidID and aaid are sent only when agreementConfig.isGoogle is false.
                if (!AccountConfig.getInstance().agreementConfig.isGoogle) {
                    AccountDataMeter.macAddress?.let { m ->
                        try {
                            header("mac", m)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "m:$m  err:${e.message}").commit()
                        }
                    }
                    AccountDataMeter.androidID?.let { aid ->
                        try {
                            // Unlike the other headers, androidID is reported to analytics on
                            // every request, not only on failure.
                            buriedPoint.buriedPoint("addHeader","aid:$aid").commit()
                            header("androidID", aid)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "aid:$aid  err:${e.message}").commit()
                        }
                    }
                    AccountDataMeter.oaid?.let { aaid ->
                        try {
                            header("aaid", aaid)
                        }catch (e:Exception){
                            e.printStackTrace()
                            buriedPoint.buriedPoint("addHeader-err", "aaid:$aaid  err:${e.message}").commit()
                        }
                    }
                }
                try {
                    // A null channel is sent as "unknown".
                    header("channel", AccountConfig.getInstance().agreementConfig.channel ?: "unknown")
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

    /**
     * Created on first use, which is the first header error or androidID report.
     */
    val buriedPoint: BuriedPoint by lazy {
        AnalyticsHelp.beginBuriedPoint("account_services", null)
    }

    /**
     * Built once on first access, so the base URL from Net.getBaseUrl(), debug mode and the
     * logging interceptor are fixed at that moment.
     */
    val retrofit: Retrofit by lazy {
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        // Keyed by host only and held in memory; each response from a host replaces that host's
        // whole list, and expiry is not checked here.
        builder.cookieJar(object : CookieJar{
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                return cookieStore[url.host]?:ArrayList()
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookieStore[url.host] = cookies
            }

        })
        builder.apply {
            // Added before the logging interceptor, so logs show the encrypted body and the added
            // headers.
            interceptors().add(requestHeader)
            // Connections bypass any system proxy setting.
            proxy(Proxy.NO_PROXY)
            if (AccountConfig.getInstance().isDebug) {
                _httpLoggingInterceptor?.let {
                    interceptors().add(it)
                }
            }
        }
        val gsonBuilder = GsonBuilder()
        // Lenient parsing accepts malformed JSON that strict Gson would reject.
        gsonBuilder.setLenient()
        gsonBuilder.registerTypeAdapter(StringDataModel::class.java, StringDataType())
        val gson = gsonBuilder.create()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(Net.getBaseUrl())
        retrofitBuilder.client(builder.build())
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        retrofitBuilder.addConverterFactory(DsGsonConverterFactory.create(gson))
        retrofitBuilder.build()
    }

    private val cookieStore =  ConcurrentHashMap<String,List<Cookie>>()

    /**
     * A JSON object reply yields code and msg, and dataStr is set only when data is itself an
     * object. For example, {"code":0,"msg":"ok","data":{"a":1}} gives dataStr {"a":1}, while
     * string or array data gives null. A non-object reply returns StringDataModel(0) with
     * defaults, and a missing code or msg throws.
     */
    class StringDataType : JsonDeserializer<StringDataModel> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StringDataModel {

            if (json is JsonObject) {
                val obj = json.asJsonObject
                val code = obj["code"].asInt
                val msg = obj["msg"].asString
                val data = obj["data"].let {
                    (it as? JsonObject)?.toString()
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
        /**
         * The synchronized getter creates the proxy on first access and caches it so concurrent
         * callers share one instance; the three getters below follow the same pattern.
         */
        @Synchronized
        get() = api ?: retrofit.create(com.ralbenex.accountservices.api.v1.API::class.java).apply { api = this }


    private var _loginAPI:API.LoginAPI? = null
    @JvmStatic
    val loginAPI: API.LoginAPI
        @Synchronized
        get() = _loginAPI?: retrofit.create(com.ralbenex.accountservices.api.v1.API.LoginAPI::class.java).apply {
            _loginAPI = this
        }


    private var _purchaseAPI:API.PurchaseAPI? =null
    @JvmStatic
    val purchaseAPI: API.PurchaseAPI
        @Synchronized
        get() = _purchaseAPI?: retrofit.create(com.ralbenex.accountservices.api.v1.API.PurchaseAPI::class.java).apply {
            _purchaseAPI = this
        }


    private var _userAPI:API.UserAPI? =null
    @JvmStatic
    val userAPI: API.UserAPI
        @Synchronized
        get() = _userAPI?: retrofit.create(com.ralbenex.accountservices.api.v1.API.UserAPI::class.java).apply {
            _userAPI = this
        }
}
