/*
 * Signs in through two form posts, one with local account fields and one with third-party
 * credentials, each answered by a LoginModel. The type field is the only value either call
 * requires.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.v2.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Nullable fields left at their null defaults are dropped from the form, so each caller sends only
 * the fields its login type uses.
 */
interface LoginApi {

    /**
     * 登录类
     */
    @FormUrlEncoded
    @POST("/api/passport/localLogin")
    fun login(
        @Field("type") accountType: String,
        @Field("mobileCode") mobileCode:   String? = null,
        @Field("mobile") mobile:  String?= null,
        @Field("email") email :  String? = null,
        @Field("code") code: String? = null,
        @Field("password") password:  String?= null
    ): Observable<LoginModel>


    /**
     * 登录类
     */
    @FormUrlEncoded
    @POST("/api/passport/thirdLogin")
    fun thirdLogin(
        @Field("type") type: String,
        @Field("openId") openId:   String? = null,
        @Field("unionId") unionId:  String?= null,
        @Field("accessToken") accessToken :  String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("qrUuid") qrUuid:  String?= null
    ): Observable<LoginModel>
}
