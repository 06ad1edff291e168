/*
 * Covers account operations: membership status, reading and updating the profile, reading, binding
 * and unbinding sign-in methods, changing local account details, changing or resetting the
 * password, and deregistering. userInfo and modifyUserInfo share one path and differ only by GET
 * versus POST. authInfo and deregister are POSTs with an empty body.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Form fields left null are omitted, so modifyUserInfo can change only the name or only the
 * avatar, and bind or resetPwd send just the fields their type needs. Some parameters go out under
 * different keys: bind sends account as email, modifyLocalAccount sends its new-prefixed values as
 * code, mobileCode, mobile and email, and modifyPwd sends oldPassword as password. Both modifyPwd
 * values are non-null, so both are always sent. Changing an annotation string changes the request,
 * but renaming a parameter does not.
 */
interface UserApi {

    /**
     * A GET with no parameters, returning a MemberModel rather than the BaseModel that most calls
     * here return.
     */
    @GET("/api/vipUser/status")
    fun userStatus(): Observable<MemberModel>

    /**
     * 获取用户信息
     */
    @GET("/api/vipUser/userInfo")
    fun userInfo(): Observable<UserInfoModel>


    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/api/vipUser/userInfo")
    fun modifyUserInfo(
        @Field("userName") userName: String? = null,
        @Field("userAvatar") userAvatar: String? = null
    ): Observable<BaseModel>

    /**
     * 获取绑定状态
     */
    @POST("/api/passport/authInfo")
    fun authInfo(): Observable<BindModel>

    /**
     * 解绑
     */
    @FormUrlEncoded
    @POST("/api/passport/unBind")
    fun unBind(@Field("type") type: String): Observable<BaseModel>


    /**
     * 绑定登录方式
     */
    @FormUrlEncoded
    @POST("/api/passport/bind")
    fun bind(
        @Field("type") type: String,//String	是	认证类型
        @Field("code") code: String? = null,// String	否	登录方式为邮箱时所用的邮箱验证码
        @Field("mobileCode") mobileCode: String? = null,//String	否	登录方式为手机时所用的区号（如86，852）
        @Field("mobile") mobile: String? = null,//String	否	登录方式为手机时所用的手机号码
        @Field("mobileToken") token: String? = null,//String	否
        @Field("email") account: String? = null,//String	否	登录方式为邮箱时所用的邮箱地址
        @Field("openId") openId: String? = null,//String	否	第三方认证OpenId
        @Field("unionId") unionId: String? = null,//String	否	第三方认证unionId
        @Field("accessToken") accessToken: String? = null,//	String	否	第三方认证accessToken，登录检测时第三方平台返回的因token，有些类型的token在服务器端需要进一步换取后才可使用，有些类型第三方平台返回的token可以直接用在服务器端验证
        @Field("thirdCode") thirdCode: String? = null,//	String	否	第三方平台所用的识别码
        @Field("userAvatar") userAvatar: String? = null,//	String	否	要进行认证的用户头像
        @Field("userName") userName: String? = null,//	String	否	要进行认证的用户名

    ): Observable<BaseModel>

    /**
     * 修改私有账号信息
     */
    @FormUrlEncoded
    @POST("/api/passport/modifyLocal")
    fun modifyLocalAccount(
        @Field("type") type: String,
        @Field("code") newCode: String? = null,
        @Field("mobileCode") newMobileCode: String? = null,
        @Field("mobile") newMobile: String? = null,
        @Field("email") newEmail: String? = null
        ): Observable<BaseModel>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/api/passport/modifyPwd")
    fun modifyPwd(
        @Field("password") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Observable<BaseModel>


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/api/passport/resetPwd")
    fun resetPwd(
        @Field("type") type: String,//	String	是	账号类型
        @Field("code") code: String? = null,//	String	否	登录方式为邮箱时所用的邮箱验证码
        @Field("mobileCode") mobileCode: String? = null,//	String	否	登录方式为手机时所用的区号（如86，852）
        @Field("mobile") mobile: String? = null,//	String	否	所使用的手机号码
        @Field("email") email: String? = null,//	String	否	所使用的邮箱地址
        @Field("password") password: String? = null,//	String	否	新密码
    ): Observable<BaseModel>


    /**
     * 注销账户
     */
    @POST("/api/passport/deregister")
    fun deregister(): Observable<BaseModel>
}
