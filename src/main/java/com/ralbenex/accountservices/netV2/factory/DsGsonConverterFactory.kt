/*
 * Plugs Gson into Retrofit with a decryption step on the response side. Requests are written as
 * UTF-8 JSON. Each response body is read as text, passed through EncryptHelper.desDecrypt and the
 * optional ServerV2API.formatJson hook, then checked for a business code before being mapped to
 * the target type. If decryption throws, the stack trace is printed and the raw text is parsed
 * instead. A code other than 0 or 2201 ends conversion with a ResultException carrying that code
 * and message. When the result is a StringDataModel, an array is also built from it and passed to
 * JniLib.saveUser.
 */
package com.ralbenex.accountservices.netV2.factory

import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.netV2.exception.ResultException
import com.ralbenex.accountservices.netV2.utils.EncryptHelper
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer

class DsGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * Create an instance using [Gson] for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        fun create(gson: Gson): DsGsonConverterFactory {
            return DsGsonConverterFactory(gson)
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The unchecked cast lets one converter class serve any request parameter type that Gson
        // can adapt.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        // No type is rejected here, so this factory claims every response type Retrofit asks it
        // about.
        return GsonResponseBodyConverter<Any>(gson, type)
    }


    class GsonResponseBodyConverter<T : Any>(
        private val gson: Gson,
        private val type: Type
    ) : Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T? {

            // The use block closes the body once its text has been read, even when a later step
            // throws.
            value.use { value ->
                var result: String? = value.string()
                try {
                    // result is reassigned only on success, so a failure inside desDecrypt leaves
                    // the undecrypted text in place for parsing.
                    result = EncryptHelper.desDecrypt(result)
                    ServerV2API.formatJson?.invoke(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The first parse reads only the shared envelope, its code and msg, so failures
                // are detected before the real type is built.
                val baseModel = gson.fromJson(result, BaseModel::class.java)
                //code 不是 0 或 2201 时不再序列化对象，抛出 ResultException 异常
                when (baseModel.code) {
                    0, 2201 -> {}
                    else -> throw ResultException(baseModel.code, baseModel.msg)
                }

                // The second parse of the same text produces the type Retrofit requested.
                val model = gson.fromJson(result, type) as T

                if (model is StringDataModel) {
                    val userModel = gson.fromJson(result, StringDataModel::class.java)

                    // The array length is model.type, the slot at index type-1 gets dataStr, and
                    // every other slot gets the response code; for example, type 3 with code 0
                    // gives [0, 0, dataStr].
                    JniLib.saveUser(arrayOfNulls<Any>(model.type).also {
                        for (index in it.indices) {
                            val key = index + 1
                            it[index] = if (key == model.type) {
                                userModel.dataStr
                            } else {
                                baseModel.code
                            }
                        }
                    })
                }

                return model
            }
        }
    }

    class GsonRequestBodyConverter<T>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {

        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = StandardCharsets.UTF_8

        override fun convert(value: T): RequestBody {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing the JsonWriter flushes the OutputStreamWriter; without it, buffered
            // characters would not reach the Buffer and the body would come out short.
            jsonWriter.close()

            return buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }
}
