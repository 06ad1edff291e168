/*
 * Retrofit declarations for the account server's v1 endpoints, grouped into nested interfaces. The
 * outer API holds verification codes, coupons and version checks, and LoginAPI holds login and
 * registration. UserAPI covers profile and binding calls, and PurchaseAPI covers orders, products
 * and records, with XM nested inside it. Each nested interface is its own Retrofit type and must
 * be created separately; nesting only groups the names. Every method returns a cold RxJava
 * Observable, so nothing is sent until it is subscribed. Calls that need a session take the token
 * as a parameter and send it as the Auth header.
 */
package com.ralbenex.accountservices.api.v1

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.BindAuthModel
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.moudle.GetMobileModel
import com.ralbenex.accountservices.moudle.MemStatusModel
import com.ralbenex.accountservices.moudle.OrderRecordModel
import com.ralbenex.accountservices.moudle.PayOrderModel
import com.ralbenex.accountservices.moudle.PayStatusModel
import com.ralbenex.accountservices.moudle.ProductModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.moudle.ResetNameAndAvatarModel
import com.ralbenex.accountservices.moudle.UserInfoModel
import com.ralbenex.accountservices.moudle.v2.LoginModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Field
import okhttp3.RequestBody

/**
 * The outer methods send no Auth header and pass their inputs as query parameters on GET.
 */
interface API {

    /** 获取手机验证码 */
    @GET("/passport/sendSms")
    fun getMobileVerificationCode(
        @Query("mobileCode") mobileCode: String,
        @Query("mobile") mobile: String,
        @Query("smsType") smsType: String,
    ): Observable<BaseModel>

    /** 获取 邮件验证码 */
    @GET("/passport/sendEmail")
    fun getEmailVerificationCode(
        @Query("email") email: String,
    ): Observable<BaseModel>


    /** 有效的优惠券 */
    @GET("/system/couponCode")
    @Headers("Accept: application/json")
    fun couponCode(
        @Query("code") code: String,
        @Query("type") type: String,
    ): Observable<BaseModel>


    /**
     * Sends channel as a query parameter and parses the reply into CheckAppInfoModel, unlike the
     * BaseModel used by the other outer calls.
     */
    @GET("/system/checkVersion")
    fun checkAppUpdate(@Query("channel") channel: String): Observable<CheckAppInfoModel>


    /**
     * All calls here are form-encoded POSTs with no Auth header. Login calls return LoginModel
     * from the moudle.v2 package, while getMobile and register return their own models.
     */
    interface LoginAPI {

        /** 使用手机号登录获取token */
        @POST("/passport/quick2Login")
        @FormUrlEncoded
        fun loginWithMobileVerifyToken(
            @Field("token") token: String,
            @Field("mobile") mobile: String,
        ): Observable<LoginModel>


        /** 使用一键登录token获取手机号 */
        @POST("/passport/quickLogin2Mobile")
        @FormUrlEncoded
        fun getMobile(@Field("token") token: String): Observable<GetMobileModel>


        /** 使用一键登录token登录 */
        @POST("/passport/quick3Login")
        @FormUrlEncoded
        fun loginWithAliOneKeyToken(@Field("token") token: String): Observable<LoginModel>


        /** 账号验证码登录 */
        @FormUrlEncoded
        @POST("/passport/quickLogin")
        fun loginWithVerificationCode(
            @Field("mobileCode") mobileCode: String,
            @Field("mobile") mobile: String,
            @Field("code") code: String,
        ): Observable<LoginModel>

        /*** 使用第三方登录获取的openid,accessToken登录 */
        @FormUrlEncoded
        @POST("/passport/thirdLogin")
        fun loginWithThirdAuthorization(
            @Field("openid") openid: String,
            @Field("accessToken") accessToken: String,
            @Field("authName") authName: String,
            @Field("qqAppId") qqAppId: String?,
        ): Observable<LoginModel>


        /** 账号密码登录 */
        @FormUrlEncoded
        @POST("/passport/localLogin")
        fun loginWithPsd(
            @Field("mobileCode") mobileCode: String,
            @Field("mobile") mobile: String,
            @Field("password") password: String
        ): Observable<LoginModel>

        /** 注册 */
        @FormUrlEncoded
        @POST("/passport/register")
        fun register(
            @Field("mobileCode") mobileCode: String,
            @Field("mobile") account: String,
            @Field("password") password: String,
            @Field("code") code: String,
        ): Observable<RegisterModel>


        // Every field from mobile onward is nullable, and Retrofit leaves a null @Field out of the
        // form. Callers can therefore send only the subset they have, for example mobile and code
        // with token null.
        @FormUrlEncoded
        @POST("/passport/thirdLoginExt")
        fun thirdBindMobile(
            @Field("openid") openid: String,
            @Field("accessToken") accessToken: String,
            @Field("authName") authName: String,
            @Field("mobile") mobile: String?,
            @Field("code") code: String?,
            @Field("qqAppId") qqAppId: String?,
            @Field("token") token: String?
        ): Observable<LoginModel>
    }


    /**
     * Every call here except resetPsd sends the session token in the Auth header. /user/profile
     * serves three methods: a GET reads it, a form POST changes the username and a raw-body POST
     * changes the avatar.
     */
    interface UserAPI {
        /** 获取用户信息 */
        @GET("/user/profile")
        fun getUserInfo(
            @Header("Auth") token: String,
        ): Observable<UserInfoModel>


        /** 修改密码 */
        @POST("/passport/modifyPwd")
        @FormUrlEncoded
        fun updatePsd(
            @Header("Auth") token: String,
            @Field("mobile") account: String,
            @Field("oldPwd") oldPwd: String,
            @Field("newPwd") newPwd: String,
        ): Observable<BindPhoneModel>


        /** 登出 */
        @POST("/passport/deregister")
        fun logout(@Header("Auth") token: String): Observable<BaseModel>


        /**
         * Takes no Auth header: the account is named by mobileCode and mobile and sent with a
         * verification code. updatePsd, by contrast, needs the current token and the old password.
         */
        @FormUrlEncoded
        @POST("/passport/resetPwd")
        fun resetPsd(
            @Field("mobileCode") mobileCode: String,
            @Field("mobile") account: String,
            @Field("code") code: String,
            @Field("password") password: String,
        ): Observable<RegisterModel>


        /** 绑定新的手机号 */
        @POST("/passport/modifyMobile")
        @FormUrlEncoded
        fun updateBindPhone(
            @Header("Auth") token: String,
            @Field("mobileCode") mobileCode: String,
            @Field("mobile") account: String,
            @Field("code") code: String,
        ): Observable<BindPhoneModel>

        /** 绑定第三方账号 */
        @POST("/passport/bindThirdAuth")
        @FormUrlEncoded
        fun bindThirdAccount(
            @Header("Auth") token: String,
            @Field("openid") openid: String,
            @Field("accessToken") accessToken: String,
            @Field("authName") authName: String,
            @Field("qqAppId") qqAppId: String,
        ): Observable<BindAuthModel>


        /** 查看绑定状态 */
        @GET("/passport/authInfo")
        fun getBindAccountStatus(@Header("Auth") token: String): Observable<BindStatusModel>


        /**  编辑用户名 */
        @POST("/user/profile")
        @FormUrlEncoded
        fun resetName(
            @Header("Auth") token: String,
            @Field("username") account: String,
        ): Observable<ResetNameAndAvatarModel>


        /**  更新头像*/
        @POST("/user/profile")
        fun resetHeadImage(
            @Header("Auth") token: String,
            @Body body: RequestBody
        ): Observable<ResetNameAndAvatarModel> // 编辑头像


        /**
         * Returns membership status for the token's user, parsed into MemStatusModel.
         */
        @GET("/user/vipStatus")
        fun getUserMemState(
            @Header("Auth") token: String,
        ): Observable<MemStatusModel>

    }

    /**
     * Covers orders, products and records. The display lists packages and packages2 need no token;
     * every other call sends the Auth header.
     */
    interface PurchaseAPI {
        /**
         * Sends orderNo and tradeSign as form fields and returns PayStatusModel; the Ali and XM
         * flows use their own query endpoints instead.
         */
        @POST("/vip/payQuery")
        @FormUrlEncoded
        fun getPayStatus(
            @Header("Auth") token: String,
            @Field("orderNo") orderNo: String,
            @Field("tradeSign") tradeSign: String,
        ): Observable<PayStatusModel>


        /**
         * Returns plain order history. The Ali and XM record calls hit separate paths but share
         * the OrderRecordModel type.
         */
        @GET("/vip/records")
        fun getOrderRecords(@Header("Auth") token: String): Observable<OrderRecordModel>


        /**
         * A token-free product list; packages2 below is the other one.
         */
        @GET("/vip/packages")
        fun getMemberProductListByShow(): Observable<ProductModel>

        @GET("/vip/aliProducts")
        fun getMemberProductListContainAliSub(@Header("Auth") token: String): Observable<ProductModel>

        /** 支付宝 */
        @POST("/vip/aliSub")
        @FormUrlEncoded
        fun payOrderByAliSub(
            @Header("Auth") token: String,
            @Field("productId") productId: String
        ): Observable<PayOrderModel>

        /** 支付宝订单信息查询 */
        @POST("/vip/aliSubQuery")
        @FormUrlEncoded
        fun aliSubQuery(
            @Header("Auth") token: String,
            @Field("productId") productId: String,
        ): Observable<PayStatusModel>  // 支付宝包月查询


        /**
         * Cancels by productId with the session token and parses only a plain BaseModel, not a
         * status model.
         */
        @POST("/vip/aliUnSub")
        @FormUrlEncoded
        fun aliUnSub(
            @Header("Auth") token: String,
            @Field("productId") productId: String,
        ): Observable<BaseModel> // 支付宝包月解约

        @GET("/vip/aliRecords")
        fun getOrderRecordsWithAliSub(@Header("Auth") token: String): Observable<OrderRecordModel>

        /** 普通的下单接口 */
        @POST("/vip/order")
        @FormUrlEncoded
        fun payOrder(
            @Header("Auth") token: String,
            @Field("paySubject") paySubject: String,
            @Field("payType") payType: String,
            @Field("pid") pid: String,
        ): Observable<PayOrderModel>


        /**
         * Overloads payOrder without paySubject and posts to the same /vip/order path with that
         * field absent. Kotlin chooses the overload by argument count.
         */
        @POST("/vip/order")
        @FormUrlEncoded
        fun payOrder(
            @Header("Auth") token: String,
            @Field("payType") payType: String,
            @Field("pid") pid: String,
        ): Observable<PayOrderModel>


        @GET("/vip/packages2")
        fun getMemberProductListByAll(): Observable<ProductModel>

        /**
         * Nested in PurchaseAPI but still a separate Retrofit interface, and every call in it
         * sends the Auth header.
         */
        interface XM {

            // Starts a subscription for productId and returns PayOrderModel, the same type as
            // payOrder and payOrderByAliSub.
            @POST("/vip/miSub")
            @FormUrlEncoded
            fun paymentByMiSub(
                @Header("Auth") token: String,
                @Field("productId") productId: String,
            ): Observable<PayOrderModel>

            // The form key comes from @Field, so the value of the orderNo parameter reaches the
            // server as productId.
            @POST("/vip/miSubQuery")
            @FormUrlEncoded
            fun getMiProductState(
                @Header("Auth") token: String,
                @Field("productId") orderNo: String,
            ): Observable<PayStatusModel>

            // Unlike the calls on either side, this one sends its orderNo parameter under the
            // orderNo key.
            @POST("/vip/miSubVerify")
            @FormUrlEncoded
            fun getPayStatusFromXM(
                @Header("Auth") token: String,
                @Field("orderNo") orderNo: String,
            ): Observable<PayStatusModel>

            // Here too the orderNo parameter is sent under the productId key; the reply is parsed
            // as PayStatusModel.
            @POST("/vip/miUnSub")
            @FormUrlEncoded
            fun unSubWithXM(
                @Header("Auth") token: String,
                @Field("productId") orderNo: String,
            ): Observable<PayStatusModel>

            // A token-bound product list, parsed into the same ProductModel as the other lists.
            @GET("/vip/miProducts")
            fun getMemberProductListFromXM(@Header("Auth") token: String): Observable<ProductModel>

            // Order history for this flow, kept apart from getOrderRecords and the Ali records.
            @GET("/vip/miRecords")
            fun getOrderRecordsByXM(@Header("Auth") token: String): Observable<OrderRecordModel>
        }
    }
}
