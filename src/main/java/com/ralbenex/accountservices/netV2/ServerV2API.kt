/*
 * Builds the Retrofit client for the account services and hands out one lazily created
 * implementation per API interface. Each outgoing request passes through buildRequest. It folds
 * POST form fields, or the values from UrlUtils.urlSplit, into a JSON object with a timestamp and
 * replaces them with a single encrypted enData value. It then adds device, app and token headers
 * through addHeader. HeaderInterceptor saves any refreshtoken response header into
 * AccountDataMeter, where addHeader reads it for later requests. Responses are converted with the
 * lenient gson instance, whose StringDataType adapter keeps the data object of a StringDataModel
 * as raw JSON text.
 */
package com.ralbenex.accountservices.netV2

import android.net.Uri
import android.os.Build
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.api.v2.FunApi
import com.ralbenex.accountservices.api.v2.InviteApi
import com.ralbenex.accountservices.api.v2.LoginApi
import com.ralbenex.accountservices.api.v2.OrderApi
import com.ralbenex.accountservices.api.v2.RegisterApi
import com.ralbenex.accountservices.api.v2.ScanQrCodeLoginApi
import com.ralbenex.accountservices.api.v2.SendCodeApi
import com.ralbenex.accountservices.api.v2.UserApi
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.netV2.factory.DsGsonConverterFactory
import com.ralbenex.accountservices.netV2.utils.EncryptHelper
import com.ralbenex.accountservices.netV2.utils.UrlUtils
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import java.lang.reflect.Type
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object ServerV2API {

    /**
     * These caches are filled on first access by the synchronized getters below and never rebuilt,
     * so each API keeps the client and base URL that existed when it was created.
     */
    private var _userAPI: UserApi? = null

    private var _orderAPI: OrderApi? = null

    private var _inviteAPI: InviteApi? = null

    private var _registerAPI: RegisterApi? = null

    private var _loginAPI: LoginApi? = null

    private var _scanQrCodeAPI: ScanQrCodeLoginApi? = null

    private var _sendCodeAPI: SendCodeApi? = null

    private var _funAPI: FunApi? = null

    var observerOkHttpLog: ((msg: String) -> Unit)? = null

    // Every formatter set here also forwards its input to observerOkHttpLog
    var formatJson: ((json: Any?) -> Unit)? = null
        set(value) {
            // Even a null value is wrapped, so after any assignment formatJson is non-null and
            // keeps forwarding to observerOkHttpLog; that hook is read at call time, so it may be
            // set later.
            field = { json ->
                observerOkHttpLog?.invoke("$json")
                value?.invoke(json)
            }
        }

    val gson: Gson = GsonBuilder().apply {
            // Lenient parsing accepts JSON such as unquoted names that strict Gson would reject.
            this.setLenient()
            this.registerTypeAdapter(StringDataModel::class.java, StringDataType())
        }.create()

    /**
     * Holds the latest cookie list per host; the cookie jar in retrofit replaces the whole list on
     * each response and locks on this map for every read and write.
     */
    internal val cookieStore: HashMap<String, List<Cookie>> = hashMapOf()

    /**
     * Evaluated per request, so a replaced lambda takes effect on the next call without rebuilding
     * the client.
     */
    var requestLocale: () -> String = { Locale.getDefault().language }

    /**
     * header() replaces any earlier value with the same name, so these headers override ones
     * already on the request.
     */
    private fun addHeader(request: RequestBuilder) {
        try {
            request.header("language", requestLocale())
            request.header("Content-Type", "application/json")
            request.header("appId", AccountConfig.instance.app_id)
            request.header("clientId", AccountConfig.instance.clientId)
            request.header("osVersion", Build.VERSION.SDK_INT.toString())
            request.header("system", "android")
            // The token header is sent only when one is stored; HeaderInterceptor keeps this value
            // current.
            val token = AccountDataMeter.token
            token?.run { request.header("token", this) }

            val clientModel = AccountDataMeter.deviceModel
            if (clientModel != null) {
                // OkHttp throws on header values it cannot encode, so device model and OAID each
                // get their own try block; a bad value drops only that header and is reported to
                // buriedPoint.
                try {
                    request.header("clientModel", clientModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    buriedPoint
                        .buriedPoint("addHeader-err", "dm:$clientModel  err:${e.message}")
                        .commit()
                }
            }

            val oaid = AccountDataMeter.oaid
            if (oaid != null) {
                try {
                    request.header("aaid", oaid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    buriedPoint
                        .buriedPoint("addHeader-err", "aaid:$oaid  err:${e.message}")
                        .commit()
                }
            }

            try {
                // When isQQ is set the channel is forced to qq; otherwise a null channel is sent
                // as unknown.
                val channel =
                    if (AccountConfig.instance.agreementConfig.isQQ) "qq"
                    else AccountConfig.instance.agreementConfig.channel ?: "unknown"
                request.header("channel", channel)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                buriedPoint.buriedPoint("addHeader-err", "channel err:${e.message}")
                    .commit()
            }
        } catch (e: Exception) {
            // A failure in any earlier header skips all the headers after it, but the request is
            // still sent.
            e.printStackTrace()
            buriedPoint.buriedPoint("addHeader-err", "err:${e.message}").commit()
        }
    }

    /**
     * Creates a new Interceptor wrapping buildRequest on each read; retrofit reads it once per
     * client it builds.
     */
    private val requestHeader get() = Interceptor(::buildRequest)

    // Encrypts the request parameters into a single "enData" value before sending
    private fun buildRequest(interceptorChain: Chain): Response {
        val chain = interceptorChain
        val request = chain.request()
        val method = request.method
        var newRequest: Request
        val body = request.body
        if (method == "POST") {
            // Only a non-empty FormBody is encrypted, using names and values in their form-encoded
            // form; for example fields a=1 and b=2 become {"a":"1","b":"2","timestamp":<millis>},
            // and its encrypted text is sent as the enData field of a JSON body.
            if (body is FormBody && body.size > 0) {
                // This body stays empty if desEncrypt returns null or throws, so the form fields
                // are then not sent.
                var requestBody: RequestBody = "".toRequestBody(null)
                var jsonObject = JsonObject()
                (0 until body.size).forEach {
                    jsonObject.addProperty(body.encodedName(it), body.encodedValue(it))
                }
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    val encrypt = EncryptHelper.desEncrypt(jsonObject.toString())
                    if (encrypt != null) {
                        requestBody = "{\"enData\":\"$encrypt\"}".toRequestBody(null)
                    }
                    // The logging hooks run only after encryption has returned without throwing,
                    // and they receive the plain JSON, not the encrypted text.
                    formatJson?.invoke("\n")
                    formatJson?.invoke(jsonObject)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val requestBuilder = request.newBuilder()
                requestBuilder.method("POST", requestBody)
                addHeader(requestBuilder)
                newRequest = requestBuilder.build()
            } else {
                // JSON, multipart or empty form bodies are sent unchanged and only gain the
                // headers.
                val requestBuilder = request.newBuilder()
                addHeader(requestBuilder)
                requestBuilder.method("POST", body)
                newRequest = requestBuilder.build()
            }
        } else {
            // Every method other than POST lands here and is rebuilt as a GET with no body.
            var url = request.url.toString()
            val params = UrlUtils.urlSplit(url)
            if (params.isNotEmpty()) {
                var jsonObject = JsonObject()
                params.entries.forEach {
                    when (val value = it.value) {
                        is String -> {
                            jsonObject.addProperty(it.key, value)
                        }
                        is JsonArray -> {
                            jsonObject.add(it.key, value)
                        }
                        else -> {
                            jsonObject.addProperty(it.key, value.toString())
                        }
                    }
                }
                jsonObject.addProperty("timestamp", System.currentTimeMillis())
                try {
                    val encrypt = EncryptHelper.desEncrypt(jsonObject.toString())
                    // The new URL keeps only the part before the first question mark and adds
                    // enData as the sole query parameter, URL-encoded with Uri.encode.
                    val arr = url.split("\\?".toRegex()).toTypedArray()
                    url = String.format(
                        "%s?enData=%s",
                        arr[0],
                        Uri.encode(encrypt)
                    )
                    formatJson?.invoke(jsonObject)
                } catch (e: java.lang.Exception) {
                    // If encryption throws, url is left as it was and the request goes out with
                    // its original query.
                    e.printStackTrace()
                }
            }

            val requestBuilder = request.newBuilder()
                .url(url)
                .method("GET", null)

            addHeader(requestBuilder)
            newRequest = requestBuilder.build()

        }
        return chain.proceed(newRequest)
    }

    val retrofit: Retrofit
        get() {
            // Each read of retrofit builds a fresh OkHttpClient and Retrofit; only cookieStore is
            // shared between them.
            val builder = OkHttpClient().newBuilder()
            val interceptors = builder.interceptors()
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)

            builder.cookieJar(object : CookieJar {
                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    return synchronized(cookieStore) { cookieStore[url.host] } ?: arrayListOf()
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    synchronized(cookieStore) { cookieStore[url.host] = cookies }
                }
            })
            // Application interceptors run in the order they were added. requestHeader runs first,
            // so the logging interceptor sees the encrypted request. HeaderInterceptor is
            // innermost and sees the response before the others.
            interceptors.add(requestHeader)

            builder.proxy(Proxy.NO_PROXY)
            if (AccountConfig.instance.isDebug) {
                // httpLoggingInterceptor must be assigned before an API getter is first read,
                // because cached APIs never pick up a later value.
                httpLoggingInterceptor?.let { interceptors.add(it) }
            }
            interceptors.add(HeaderInterceptor())

            val builder1 = Retrofit.Builder()
            builder1.baseUrl(Net.getBaseUrl())
            builder1.client(builder.build())
            builder1.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            builder1.addCallAdapterFactory(CoroutineCallAdapterFactory())
            builder1.addConverterFactory(
                DsGsonConverterFactory.create(gson)
            )

            return builder1.build()
        }

    // Stores a refreshed token sent back by the server
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Chain): Response {
            val response = chain.proceed(chain.request())
            // OkHttp header lookup ignores case, so a header named RefreshToken matches as well.
            val header = response.headers.get("refreshtoken")
            if (header != null) {
                AccountDataMeter.token = header
            }
            return response
        }
    }

    var httpLoggingInterceptor: Interceptor? = null

    @JvmStatic
    val userAPI: UserApi
        @Synchronized get() {
            // Synchronized on the ServerV2API object, so concurrent first calls create only one
            // implementation; every getter below repeats this pattern.
            _userAPI = _userAPI ?: retrofit.create(UserApi::class.java)

            return _userAPI!!
        }

    @JvmStatic
    val orderAPI: OrderApi
        @Synchronized get() {
            _orderAPI = _orderAPI ?: retrofit.create(OrderApi::class.java)

            return _orderAPI!!
        }

    @JvmStatic
    val inviteAPI: InviteApi
        @Synchronized get() {
            _inviteAPI = _inviteAPI ?: retrofit.create(InviteApi::class.java)

            return _inviteAPI!!
        }

    @JvmStatic
    val registerAPI: RegisterApi
        @Synchronized get() {
            _registerAPI = _registerAPI ?: retrofit.create(RegisterApi::class.java)

            return _registerAPI!!
        }

    @JvmStatic
    val loginAPI: LoginApi
        @Synchronized get() {
            _loginAPI = _loginAPI ?: retrofit.create(LoginApi::class.java)

            return _loginAPI!!
        }

    @JvmStatic
    val scanQrCodeLoginApi: ScanQrCodeLoginApi
        @Synchronized get() {
            _scanQrCodeAPI = _scanQrCodeAPI ?: retrofit.create(ScanQrCodeLoginApi::class.java)

            return _scanQrCodeAPI!!
        }

    @JvmStatic
    val sendCodeAPI: SendCodeApi
        @Synchronized get() {
            _sendCodeAPI = _sendCodeAPI ?: retrofit.create(SendCodeApi::class.java)

            return _sendCodeAPI!!
        }

    @JvmStatic
    val funAPI: FunApi
        @Synchronized get() {
            _funAPI = _funAPI ?: retrofit.create(FunApi::class.java)

            return _funAPI!!
        }

    /**
     * Created on first use, in addHeader's error paths, and shared by all requests.
     */
    val buriedPoint: BuriedPoint by lazy { AnalyticsHelp.beginBuriedPoint("account_services", null) }

    class StringDataType : JsonDeserializer<StringDataModel> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): StringDataModel {
            // Any JSON element other than an object yields a StringDataModel(0) with no code, msg
            // or dataStr assigned.
            if (json is JsonObject) {
                val jsonObject = json.asJsonObject.asMap()
                // code and msg must be present. A missing key throws from !!, and a value that
                // cannot be read as an int throws from asInt; either failure ends the whole
                // conversion.
                val code = jsonObject["code"]!!.asInt
                val msg = jsonObject["msg"]!!.asString
                var dataStr: String? = null

                try {
                    // Only an object under data is kept, as its JSON text. An array, a primitive
                    // or a JSON null fails the cast; the exception is caught, and dataStr stays
                    // null.
                    dataStr = if (jsonObject.containsKey("data"))
                        (jsonObject["data"] as JsonObject).toString()
                    else null
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return StringDataModel(0).apply {
                    this.code = code
                    this.msg = msg
                    this.dataStr = dataStr
                }
            }

            return StringDataModel(0)
        }
    }

}
