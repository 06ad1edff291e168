/*
 * Provides a Retrofit converter factory that serializes request bodies with Gson and returns a
 * response only when the server's code is accepted. The response converter reads the body once
 * into a string and parses it as BaseModel to check the code. It then parses the same string again
 * into the target type. Any other code becomes a ResultException, which the caller receives as an
 * error from the call.
 */
package com.ralbenex.umeng.analytics.adstrack.net

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.exception.ResultException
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

class DsGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        // The unchecked cast lets one converter class serve any parameter type.
        return GsonRequestBodyConverter<Any?>(gson, adapter as TypeAdapter<Any?>)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        return GsonResponseBodyConverter<Any>(gson, type)
    }


    internal class GsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
        Converter<ResponseBody, T> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {

            // string() consumes the stream, so the text is kept and parsed twice instead of
            // reading the body again.
            val reader = value.string()

            try {

                val baseModel = gson.fromJson(reader, BaseModel::class.java)

                val code = baseModel.code

                // Both 200 and 2201 count as accepted here; VivoAdsTrack.reporting still checks
                // the code itself.
                if (code in arrayOf(
                        200,
                        2201
                    )
                ) {
                    return gson.fromJson(reader, type)
                }

                throw ResultException(code, baseModel.msg)

            } finally {
                value.close()
            }

        }
    }

    internal class GsonRequestBodyConverter<T> internal constructor(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {
        private val mediaType: MediaType = "application/json; charset=UTF-8".toMediaType()
        private val charset: Charset = StandardCharsets.UTF_8
        @Throws(IOException::class)
        override fun convert(value: T): RequestBody {
            // The adapter writes UTF-8 JSON into an in-memory okio buffer. Closing the JsonWriter
            // flushes the writer, so the buffer holds the full content before readByteString is
            // called.
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), charset)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            jsonWriter.close()
            val content = buffer.readByteString()
            return content.toRequestBody(mediaType)
        }
    }

    companion object {
        fun create(gson: Gson): DsGsonConverterFactory {
            return DsGsonConverterFactory(gson)
        }
    }

}
