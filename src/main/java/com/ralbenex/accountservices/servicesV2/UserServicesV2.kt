/*
 * Wraps the v2 user API's account requests as suspend calls: binding an email, mobile or
 * third-party login, unbinding, deregistering, reading account info and status, and changing
 * account details or passwords. Each method builds one request from its arguments, often with a
 * mode string such as "email_code" or "mobile_code". It then passes that request and its isToast
 * flag to the inherited setSubscribeResult and returns that call's result. The three read methods
 * default isToast to false, and the methods that change the account default it to true.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.UserApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel
import com.ralbenex.accountservices.netV2.ServerV2API
import io.reactivex.rxjava3.core.Observable

object UserServicesV2 : AccountServicesV2() {

    /**
     * Fetched from ServerV2API once, when the object is first initialized, and shared by every
     * request below.
     */
    private val userApi: UserApi = ServerV2API.userAPI


    /**
     * The email goes in the generic account argument, with the mode set to "email_code".
     */
    suspend fun bindInEmailCode(
        email: String, code: String, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.bind(
            "email_code",
            code,
            account = email
        ),
        isToast
    )

    /**
     * mobileCode and mobile are passed by position as the third and fourth bind arguments, so
     * their order must match the bind signature.
     */
    suspend fun bindInMobileCode(
        mobileCode: String = "86", mobile: String, code: String, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.bind(
            "mobile_code",
            code,
            mobileCode,
            mobile
        ), isToast
    )

    /**
     * The "mobile_quick" mode sends only the token, with no code or account.
     */
    suspend fun bindInMobileToken(
        mobileToken: String, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.bind(
            "mobile_quick",
            token = mobileToken
        ), isToast
    )

    /**
     * The caller's type is used directly as the bind mode. Avatar and name stay null unless given.
     */
    suspend fun bindInThird(
        type: String,
        openId: String,
        unionId: String,
        accessToken: String,
        userAvatar: String? = null,
        userName: String? = null,
        isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.bind(
            type, openId = openId, unionId = unionId, accessToken = accessToken,
            userAvatar = userAvatar,
            userName = userName
        ), isToast
    )


    suspend fun deregister(isToast: Boolean = true) = setSubscribeResult(userApi.deregister(), isToast)

    suspend fun getBindStatus(isToast: Boolean = false) = setSubscribeResult(userApi.authInfo(), isToast)

    suspend fun getUserInfo(isToast: Boolean = false) = setSubscribeResult(userApi.userInfo(), isToast)

    suspend fun getUserStatus(isToast: Boolean = false) = setSubscribeResult(userApi.userStatus(), isToast)

    /**
     * Email and code may both be null and are forwarded unchanged.
     */
    suspend fun modifyLocalAccountInEmail(email: String? = null, code: String? = null, isToast: Boolean = true) = setSubscribeResult(
        userApi.modifyLocalAccount("email_code", newCode =  code, newEmail = email), isToast
    )

    suspend fun modifyLocalAccountInMobile(
        mobileCode: String = "86", mobile: String? = null, code: String? = null, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.modifyLocalAccount("mobile_code",newCode =  code, newMobileCode = mobileCode, newMobile = mobile), isToast
    )

    /**
     * Unlike the bind and reset calls, this request has no mode string.
     */
    suspend fun modifyPwd(oldPassword: String, newPassword: String, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.modifyPwd(oldPassword = oldPassword, newPassword = newPassword), isToast
    )

    suspend fun modifyUserInfo(userName: String? = null, userAvatar: String? = null, isToast: Boolean = true) = setSubscribeResult(
        userApi.modifyUserInfo(userName, userAvatar), isToast
    )

    suspend fun resetPwdInEmailCode(
        email: String,
        code: String,
        password: String,
        isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.resetPwd("email_code", code = code, email = email, password = password), isToast
    )

    suspend fun resetPwdInMobileCode(
        mobileCode: String = "86", mobile: String, code: String, password: String, isToast: Boolean = true
    ) = setSubscribeResult(
        userApi.resetPwd("mobile_code",code =  code, mobileCode = mobileCode, mobile = mobile, password = password), isToast
    )

    /**
     * The caller's type names the binding to remove.
     */
    suspend fun unbind(type: String, isToast: Boolean = true) = setSubscribeResult(
        userApi.unBind(type), isToast
    )

}
