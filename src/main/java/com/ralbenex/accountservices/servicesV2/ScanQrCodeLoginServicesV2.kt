/*
 * Runs the QR-code login flow: fetching a code, cancelling it, updating its status, and waiting
 * for the login result. getQrCode, qrCodeCancel and updateQrCodeStatus forward to
 * ScanQrCodeLoginApi and pass the reply through setSubscribeResult. qrLogin instead opens a
 * long-lived server-sent-events POST on its own OkHttpClient. It decrypts each data line, turns it
 * into a LoginModel through parseResponse and emits it on a Flow until a success or expired code
 * arrives.
 */
package com.ralbenex.accountservices.servicesV2

import android.os.Build
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.api.v2.ScanQrCodeLoginApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.moudle.v2.QrCodeModel
import com.ralbenex.accountservices.netV2.Net
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.netV2.utils.EncryptHelper
import com.ralbenex.accountservices.utils.AsLog
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object ScanQrCodeLoginServicesV2 : AccountServicesV2() {
    private val scanQrCodeLoginApi: ScanQrCodeLoginApi = ServerV2API.scanQrCodeLoginApi
    /**
     * Built on first use and then shared by every qrLogin call. The two-minute read timeout lets
     * the event stream stay silent for up to two minutes between status pushes before a read
     * fails.
     */
    val okHttpClient: OkHttpClient by lazy { createSSEHttpClientBuilder().build() }

    private fun createSSEHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().apply {
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
            retryOnConnectionFailure(true)
        }


    /**
     * [BaseModel] - data : [QrCodeModel]
     */
    suspend fun getQrCode(): Result<QrCodeModel> {
        return scanQrCodeLoginApi.getQrCode().setSubscribeResult(true)
    }

    /**
     * [BaseModel]
     */
    suspend fun qrCodeCancel(code: String): Result<BaseModel> {
        return scanQrCodeLoginApi.qrCancel(code).setSubscribeResult(true)
    }

    /**
     * Parses a decrypted event into a LoginModel. Only code 0 re-serialises data into dataStr and
     * hands it to JniLib.saveUser. Any other code is returned as parsed.
     */
    private fun parseResponse(json: String): LoginModel {
        val gson = Gson()
        val rv = gson.fromJson(json, LoginModel::class.java)

        if (rv.code == 0) {
            rv.dataStr = gson.toJson(rv.data)
            // The array length is rv.type. Every slot but the last holds rv.code, which is 0 here,
            // and the last holds dataStr, so type 3 gives [0, 0, dataStr]. Type 0 gives an empty
            // array, and saveUser is then called with no arguments.
            val saveData = arrayOfNulls<Any>(rv.type)
            for (i in 0..<rv.type) {
                saveData[i] = if (i + 1 == rv.type) {
                    rv.dataStr
                } else {
                    rv.code
                }
            }
            JniLib.saveUser(*saveData)
        }

        return rv
    }

    /**
     * [BaseModel]
     */
    fun qrLogin(code: String): Flow<LoginModel> = callbackFlow {
        // This plain JSON, holding the code and the current millisecond timestamp, is encrypted
        // with EncryptHelper.desEncrypt and sent wrapped as the enData field.
        val loginBody = JSONObject().apply {
            put("code", code)
            put("timestamp", System.currentTimeMillis())
        }

        // A null result and an exception from encryption both end as null, so the flow fails with
        // an IOException before any request is made.
        val requestBody = try {
            EncryptHelper.desEncrypt(loginBody.toString())?.let {
                "{\"enData\":\"${it}\"}".toRequestBody()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (requestBody == null) {
            close(IOException("请求体加密失败"))
            return@callbackFlow
        }
        val request = Request.Builder().apply {
            this.url(Net.getBaseUrl() + "/api/passport/sse/qrLogin")
            this.method("POST", requestBody)
            // Asks for an event stream, which is read line by line below rather than as a single
            // body.
            this.header("Accept", "text/event-stream")
            val locale = Locale.getDefault().language
            this.addHeader("language", locale)
            this.addHeader("Content-Type", "application/json")
            this.addHeader("appId", AccountConfig.instance.app_id)
            this.addHeader("clientId", AccountConfig.instance.clientId)
            this.addHeader("osVersion", Build.VERSION.SDK_INT.toString())
            this.addHeader("system", "android")
        }.build()

        // The call is kept in a local so the awaitClose block can cancel it when collection stops.
        val call = okHttpClient.newCall(request)

        AsLog.loge("开始轮询获取登录状态")
        // The callbacks run on an OkHttp thread, not in the flow's coroutine, so results leave
        // through the non-suspending trySend and close.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AsLog.loge("onFailure")
                close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                AsLog.loge("onResponse： ${response.isSuccessful}  isRedirect:${response.isRedirect}  ${response.code}")

                // 处理非 2xx 响应码
                if (!response.isSuccessful) {
                    // A non-2xx status releases the body and fails the flow with an IOException
                    // carrying the status code.
                    response.close()
                    val e = IOException("意外的响应码 ${response.code}").also { close(it) }
                    return
                }

                // 获取响应体并处理 SSE 流
                response.body?.let { responseBody ->
                    responseBody.source().use { source ->
                        try {
                            // Reading goes on until the server ends the stream, a final code
                            // breaks the loop, or awaitClose has cancelled the call.
                            while (!source.exhausted() && !call.isCanceled()) {
                                // 读取 SSE 格式数据行 (格式：data:{...}\n\n)
                                val line = source.readUtf8Line() ?: continue
                                AsLog.loge("line: $line")


                                if (line.startsWith("data:")) {
                                    val jsonData = line.removePrefix("data:").trim()

                                    // Only lines starting with data: are decrypted. A payload for
                                    // which desDecrypt returns null is skipped, and decrypted text
                                    // not shaped like a JSON object is ignored.
                                    val dec = EncryptHelper.desDecrypt(jsonData) ?: continue
                                    AsLog.loge("消息：$dec")
                                    if (dec.isNotBlank() && dec.startsWith("{") && dec.endsWith("}")) {
                                        val rv = parseResponse(dec)
                                        trySend(rv)
                                        // Code 0 has already saved the user in parseResponse and
                                        // EXPIRED cannot change, so both stop reading. Codes such
                                        // as SCANNED or WAITING keep the stream open for the next
                                        // event.
                                        if (rv.code == 0 || rv.code == ScanQrCodeStatusCode.EXPIRED) {
                                            break
                                        }
                                    }
                                }
                            }
                            // 流结束时正常完成
                            AsLog.loge("close")
                            // Completes the flow without an error, whether the loop broke on a
                            // final code or the stream ran out.
                            close()
                        } catch (e: Exception) {
                            AsLog.loge("closee eeee")
                            close(e)
                        }
                    }
                } ?: run {
                    // A response without a body fails the flow with an IOException.
                    val e = IOException("响应体为空").also { close(it) }
                    return
                }
            }
        })

        // Suspends until the flow is closed or its collector is cancelled, then cancels the HTTP
        // call, which also stops the read loop above.
        awaitClose {
            AsLog.loge("call cancel")
            call.cancel()
        }
    }


    /**
     * [BaseModel]
     */
    suspend fun updateQrCodeStatus(code: String): Result<BaseModel> {
        return scanQrCodeLoginApi.updateQrCodeStatus(code).setSubscribeResult(true)
    }

    /**
     * These are the status values compared against LoginModel.code. The annotation itself is kept
     * only in source.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScanQrCodeStatusCode {
        companion object {
            const val SCANNED = 3204        // 已扫码
            const val WAITING = 3205
            const val NOLOGION = 3
            const val EXPIRED = 3203
        }
    }
}
