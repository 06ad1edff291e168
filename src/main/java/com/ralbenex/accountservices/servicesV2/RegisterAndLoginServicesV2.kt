/*
 * Offers one suspend entry point for each sign-in route: email code, mobile code, one-key mobile
 * token, third-party account, and third-party account with email or mobile binding. Each one
 * forwards its arguments to the single registerAndLogin call of the register API. The route is
 * chosen by the sendType string, which is a fixed value for the first three routes and the
 * caller's type for the third-party ones. Arguments that a route does not name are not passed, so
 * registerAndLogin's own defaults apply to them. Every response goes, with the caller's isToast
 * flag, through setSubscribeResult inherited from AccountServicesV2 to become a Result of
 * LoginModel.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.RegisterApi
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * As a Kotlin object this is one shared instance with no mutable state of its own. Both mobile
 * routes default mobileCode to "86", so a number from any other region needs its code passed
 * explicitly, or the request goes out with "86".
 */
object RegisterAndLoginServicesV2 : AccountServicesV2() {

    /**
     * Read from ServerV2API.registerAPI once, when this object is first initialized, and reused by
     * every method afterwards. Later changes to that property are not seen here.
     */
    private val registerApi: RegisterApi = ServerV2API.registerAPI


    /**
     * 邮箱登录和注册(已经注册则登录，反之则注册)
     */
    suspend fun registerAndLoginInEmail(
        email: String,
        code: String? = null,
        password: String? = null,
        isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = "email_code",
            code = code,
            email = email,
            password = password,
        ), isToast
    )

    /**
     * 手机登录和注册(已经注册则登录，反之则注册)
     */
    suspend fun registerAndLoginInMobile(
        mobileCode: String = "86",
        mobile: String,
        code: String? = null,
        password: String? = null,
        isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = "mobile_code",
            code = code,
            mobileCode = mobileCode,
            mobile = mobile,
            password = password
        ), isToast
    )

    /**
     * 手机一键登录和注册(已经注册则登录，反之则注册)
     */
    suspend fun registerAndLoginInMobileOneKeyGet(
        token: String, isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = "mobile_quick", token = token
        ), isToast
    )


    /**
     * 第三方登录和注册(已经注册则登录，反之则注册)
     */
    suspend fun registerAndLoginInThirdParty(
        type: String,
        openId: String,
        unionId: String,
        accessToken: String,
        userAvatar: String? = null,
        userName: String? = null,
        isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = type,
            openId = openId,
            unionId = unionId,
            accessToken = accessToken,
            userAvatar = userAvatar,
            userName = userName
        ), isToast
    )

    /**
     * 第三方登录和注册(已经注册则登录，反之则注册)，绑定邮箱
     */
    suspend fun registerAndLoginInThirdPartyBindEmail(
        type: String,
        openId: String,
        unionId: String,
        accessToken: String,
        userAvatar: String? = null,
        userName: String? = null,
        code: String,
        email: String? = null,
        isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = type,
            openId = openId,
            unionId = unionId,
            accessToken = accessToken,
            userAvatar = userAvatar,
            userName = userName,
            code = code,
            email = email
        ), isToast
    )


    /**
     * 第三方登录和注册(已经注册则登录，反之则注册)，绑定手机号
     */
    suspend fun registerAndLoginInThirdPartyBindMobileCode(
        type: String,
        openId: String,
        unionId: String,
        accessToken: String,
        userAvatar: String? = null,
        userName: String? = null,
        code: String? = null,
        mobileCode: String = "86",
        mobile: String? = null,
        token: String? = null,
        isToast: Boolean = true
    ): Result<LoginModel> = setSubscribeResult(
        registerApi.registerAndLogin(
            sendType = type,
            openId = openId,
            unionId = unionId,
            accessToken = accessToken,
            userAvatar = userAvatar,
            userName = userName,
            code = code,
            mobileCode = mobileCode,
            mobile = mobile,
            token = token
        ), isToast
    )

}
