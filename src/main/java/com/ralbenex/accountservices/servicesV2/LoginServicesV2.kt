/*
 * Signs a user in through one login endpoint for email or mobile credentials, or a second endpoint
 * for third-party accounts. Each public function makes a single call on the shared login API with
 * a fixed account type string. It then passes that call's result and the isToast flag to the
 * inherited setSubscribeResult, whose return value becomes the function's result. The object keeps
 * no state besides the API reference, so the functions can be called in any order.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.netV2.ServerV2API

object LoginServicesV2 : AccountServicesV2() {
    /**
     * Read from ServerV2API once, when the object is first initialized, and reused by every login
     * call below.
     */
    private val loginApi = ServerV2API.loginAPI

    /**
     * Sends accountType "email_code" with the email and code; the password and mobile fields are
     * not passed, so login's own default values apply to them.
     */
    suspend fun loginInEmailCode(
        email: String,
        code: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.login(
            accountType = "email_code",
            email = email,
            code = code
        ),
        isToast
    )

    suspend fun loginInEmailPassword(
        email: String,
        password: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.login(
            accountType = "email",
            email = email,
            password = password
        ),
        isToast
    )

    /**
     * Facebook, Google and QQ send no unionId, while the Huawei, WeChat and Xiaomi wrappers
     * require one.
     */
    suspend fun loginInFacebook(
        openId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "facebook",
            openId = openId,
            accessToken = accessToken
        ),
        isToast
    )

    suspend fun loginInGoogle(
        openId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "google",
            openId = openId,
            accessToken = accessToken
        ),
        isToast
    )

    suspend fun loginInHuawei(
        openId: String,
        unionId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "huawei",
            openId = openId,
            unionId = unionId,
            accessToken = accessToken
        ),
        isToast
    )

    /**
     * Because mobileCode comes first and has the default "86", a caller who wants that default
     * must pass mobile and code by name.
     */
    suspend fun loginInMobileCode(
        mobileCode: String = "86",
        mobile: String,
        code: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.login(
            accountType = "mobile_code",
            mobileCode = mobileCode,
            mobile = mobile,
            code = code
        ),
        isToast
    )

    suspend fun loginInMobilePassword(
        mobileCode: String = "86",
        mobile: String,
        password: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.login(
            accountType = "mobile",
            mobileCode = mobileCode,
            mobile = mobile,
            password = password
        ),
        isToast
    )

    suspend fun loginInQQ(
        openId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "qq",
            openId = openId,
            accessToken = accessToken
        ),
        isToast
    )

    /**
     * General form of the fixed-provider wrappers: type is forwarded unchanged, and any optional
     * field left out is sent as null. The arguments are positional, so they depend on thirdLogin
     * declaring openId, unionId, accessToken, thirdCode and qrUuid in that order after the type.
     */
    suspend fun loginInThirdParty(
        type: String,
        openId: String? = null,
        unionId: String? = null,
        accessToken: String? = null,
        thirdCode: String? = null,
        qrUuid: String? = null,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            type,
            openId,
            unionId,
            accessToken,
            thirdCode,
            qrUuid
        ),
        isToast
    )

    suspend fun loginInWechat(
        openId: String,
        unionId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "wechat",
            openId = openId,
            unionId = unionId,
            accessToken = accessToken
        ),
        isToast
    )

    /**
     * Sends only qrUuid for the "wechat_public" type, with no openId, unionId or access token.
     */
    suspend fun loginInWechatPublic(
        qrUuid: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "wechat_public",
            qrUuid = qrUuid
        ),
        isToast
    )

    suspend fun loginInXiaomi(
        openId: String,
        unionId: String,
        accessToken: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        loginApi.thirdLogin(
            "xiaomi",
            openId = openId,
            unionId = unionId,
            accessToken = accessToken
        ),
        isToast
    )
}
