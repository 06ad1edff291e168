/*
 * Retrofit converter factory that writes request objects as plain UTF-8 JSON through Gson and
 * reads responses that arrive as DES-encrypted hex text. Response bodies are decrypted with
 * EncryptHelper and handed to the optional ServerAPI.formatJson hook. They are then parsed first
 * as BaseModel to check the server code, and only after that into the requested type. Accepted
 * codes return the typed object, and StringDataModel results are also passed to JniLib.saveUser;
 * every other code becomes a ResultException. Instances come only from create, since the
 * constructor is private.
 */
package com.ralbenex.accountservices.net.factory

import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.net.ServerAPI
import com.ralbenex.accountservices.net.exception.ResultException
import com.ralbenex.accountservices.net.utils.EncryptHelper
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class DsGsonConverterFactory private constructor(private val gson: Gson) :
    Converter.Factory() {

    companion object {
        fun create(gson: Gson): DsGsonConverterFactory {
            return DsGsonConverterFactory(gson)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Returns non-null for every type, so Retrofit never asks factories registered after this
        // one to convert request bodies; requests are not encrypted.
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Also claims every response type, so later converter factories are never consulted for
        // responses.
        return GsonResponseBodyConverter<Any>(gson, type)
    }

    internal class GsonRequestBodyConverter<T> internal constructor(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {

        private val MEDIA_TYPE: MediaType =
            ("application/json; charset=UTF-8").toMediaType()

        private val UTF_8: Charset = StandardCharsets.UTF_8

        @Throws(IOException::class)
        override fun convert(value: T): RequestBody {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter: com.google.gson.stream.JsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the OutputStreamWriter's buffered characters into the Buffer;
            // reading the bytes before this could give an empty or truncated body.
            jsonWriter.close()
            return buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }


    internal class GsonResponseBodyConverter<T> internal constructor(
        private val gson: Gson,
        private val type: Type
    ) : Converter<ResponseBody, T> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {

            // 加密数据
            var result: String? = value.string()

            // 解密
            try {
                // If decryption throws, for example on plain or malformed text, the catch only
                // logs it and result keeps the raw body string, which is then parsed as it is; if
                // only formatJson throws, result already holds the decrypted text.
                result = EncryptHelper.desDecrypt(result)

                // 格式化JSON
                ServerAPI.formatJson?.invoke(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val baseModel: BaseModel = gson.fromJson(result, BaseModel::class.java)
                // Codes 0 and 1035 count as success; on that path the text is parsed up to three
                // times: as BaseModel for the code, as the target type, and again as
                // StringDataModel.
                if (baseModel.code == 0 || baseModel.code == 1035) {
                    val fromJson: T = gson.fromJson(result, type)
                    if (fromJson is StringDataModel) {
                        val baseAllModel =
                            gson.fromJson(result, StringDataModel::class.java)
                        // Builds an array of length type whose last slot is dataStr and every
                        // earlier slot is the code, e.g. type 3 with code 0 gives [0, 0, dataStr];
                        // type 0 gives an empty array.
                        JniLib.saveUser(*Array<Any?>(fromJson.type) {
                            if (it + 1 == fromJson.type) {
                                baseAllModel.dataStr
                            } else {
                                baseModel.code
                            }
                        })
                    }
                    return fromJson
                } else {
                    throw ResultException(
                        baseModel.code,
                        baseModel.msg
                    )
                }
            } finally {
                // Runs on both the successful return and the ResultException path.
                value.close()
            }
        }
    }
}
