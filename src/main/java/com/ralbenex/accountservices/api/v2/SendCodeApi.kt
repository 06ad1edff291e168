/*
 * Requests a verification code by email or mobile, offered both as an RxJava Observable and as a
 * coroutine Deferred on one endpoint.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * mobileCode defaults to "86", so unlike the null-default fields it is sent unless a caller passes
 * null. targetSceneType goes out as sendType, separate from the string type field.
 */
interface SendCodeApi {


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/passport/sendCode")
    fun sendCode(
        @Field("type") type: String,
        @Field("email") email: String? = null,
        @Field("mobileCode") mobileCode: String? = "86",
        @Field("mobile") mobile: String? = null,
        @Field("sendType") targetSceneType: Int
    ): Observable<BaseModel>

    /**
     * A Deferred return type needs a matching call adapter on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("/api/passport/sendCode")
    fun sendCodeDeferred(
        @Field("type") type: String,
        @Field("email") email: String? = null,
        @Field("mobileCode") mobileCode: String? = "86",
        @Field("mobile") mobile: String? = null,
        @Field("sendType") targetSceneType: Int
    ): Deferred<BaseModel>

}
