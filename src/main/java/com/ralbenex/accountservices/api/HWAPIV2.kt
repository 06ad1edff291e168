/*
 * Retrofit declarations for the HW purchase and subscription calls. Each returns an RxJava
 * Observable of BaseModel that sends its POST only when subscribed. hwInit sends a raw body built
 * by the caller; every other call sends form-encoded fields.
 */
package com.ralbenex.accountservices.api

import com.ralbenex.accountservices.moudle.BaseModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import okhttp3.RequestBody

interface HWAPIV2 {


    @POST("/api/member/hwInit")
    fun hwInit(@Body body: RequestBody): Observable<BaseModel>

    @POST("/api/member/hwOrderConfirm")
    @FormUrlEncoded
    fun orderConfirmWithHW(
        @Field("purchaseToken") purchaseToken: String
    ): Observable<BaseModel>

    @FormUrlEncoded
    @POST("/api/member/hwOrderVerify")
    fun orderVerifyWithHW(
        @Field("outTradeNo") outTradeNo: String,
        @Field("purchaseToken") purchaseToken: String,
        @Field("accountFlag") accountFlag: String
    ): Observable<BaseModel>

    @FormUrlEncoded
    @POST("/api/member/hwSubsVerify")
    fun subsVerifyWithHW(
        @Field("outTradeNo") outTradeNo: String,
        @Field("subscriptionId") subscriptionId: String,
        @Field("purchaseToken") purchaseToken: String,
        @Field("accountFlag") accountFlag: String
    ): Observable<BaseModel>

    @FormUrlEncoded
    @POST("/vip/hwSubsStop")
    fun unSubWithHW(
        @Field("subscriptionId") subscriptionId: String
    ): Observable<BaseModel>


    /**
     * Overloads unSubWithHW with an extra purchaseToken and posts to a different path,
     * hwSubsStop2; Kotlin picks the overload by argument count.
     */
    @FormUrlEncoded
    @POST("/vip/hwSubsStop2")
    fun unSubWithHW(
        @Field("subscriptionId") subscriptionId: String,
        @Field("purchaseToken") purchaseToken: String
    ): Observable<BaseModel>

    /**
     * A null subscriptionId is left out of the form by Retrofit. Kotlin callers that omit
     * accountFlag send "0".
     */
    @FormUrlEncoded
    @POST("/vip/hwSubsBind")
    fun hwSubsBind(
        @Field("outTradeNo") outTradeNo: String,
        @Field("subscriptionId") subscriptionId: String?,
        @Field("purchaseToken") purchaseToken: String,
        @Field("accountFlag") accountFlag: String = "0"
    ): Observable<BaseModel>
}
