/*
 * Creates an account through two form posts that accept the same fields. register answers with
 * only a BaseModel, while registerAndLogin answers with a LoginModel, so only the second returns
 * the login model.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Only type is required. Every other field defaults to null, and null fields are left out of the
 * form, so a mobile sign-up can pass mobile, mobileCode and code and leave the third-party fields
 * unset. Some parameter names differ from their field keys: token is sent as mobileToken, and
 * sendType is sent as type. Renaming a parameter leaves the request unchanged, but editing an
 * annotation string changes it.
 */
interface RegisterApi {


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/passport/register")
    fun register(

        @Field("type") type: String,

        @Field("code") code:  String? = null,

        @Field("mobileCode") mobileCode:  String? = null,

        @Field("mobile") mobile:  String? = null,

        @Field("email") email:  String? = null,

        @Field("password") password:  String? = null,

        @Field("mobileToken") token:  String? = null,

        @Field("openId") openId:  String? = null,

        @Field("unionId") unionId:  String? = null,

        @Field("accessToken") accessToken:  String? = null,

        @Field("thirdCode") thirdCode:  String? = null,

        @Field("qrUuid") qrUuid:  String? = null,

        @Field("userAvatar") userAvatar:  String? = null,

        @Field("userName") userName:  String? = null

    ): Observable<BaseModel>


    /**
     * 注册并登录
     */
    @FormUrlEncoded
    @POST("/api/passport/registerAndLogin")
    fun registerAndLogin(
        @Field("type") sendType: String,

        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode:  String? = null,

        @Field("mobile") mobile:  String? = null,

        @Field("email") email: String? = null,

        @Field("password") password:  String? = null,

        @Field("mobileToken") token:  String? = null,

        @Field("openId") openId:  String? = null,

        @Field("unionId") unionId:  String? = null,

        @Field("accessToken") accessToken: String?=null,

        @Field("thirdCode") thirdCode:  String? = null,

        @Field("qrUuid") qrUuid: String?=null,

        @Field("userAvatar") userAvatar:  String? = null,

        @Field("userName") userName:  String? = null

    ): Observable<LoginModel>
}
