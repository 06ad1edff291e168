/*
 * Registers an account through one shared register endpoint, with each function choosing the
 * registration type and filling only the fields that type uses, then passing the call to
 * setSubscribeResult with the caller's isToast flag.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.RegisterApi
import com.ralbenex.accountservices.netV2.ServerV2API

object RegisterServicesV2 : AccountServicesV2() {


    /**
     * Taken once from ServerV2API when the object is first used, and shared by all four functions.
     */
    private val registerApi = ServerV2API.registerAPI

    suspend fun registerEmail(
        email: String,
        code: String,
        password: String? = null,
        isToast: Boolean = true) =
        registerApi.register("email_code", code, email = email, password = password).setSubscribeResult(isToast)


    /**
     * The mobile code defaults to "86" and goes positionally right after the verification code.
     */
    suspend fun registerMobile(
        mobileCode: String = "86",
        mobile: String,
        code: String,
        password: String? = null,
        isToast: Boolean = true) =
        registerApi.register("mobile_code", code, mobileCode, mobile, password = password).setSubscribeResult(isToast)

    /**
     * Sends only the token, with no code, mobile number or password.
     */
    suspend fun registerMobileToken(
        token: String,
        isToast: Boolean = true) =
        registerApi.register("mobile_quick", token = token).setSubscribeResult(isToast)

    /**
     * Unlike the other functions, the registration type string comes from the caller rather than
     * being fixed.
     */
    suspend fun registerThirdParty(
        type: String,
        openId: String,
        unionId: String? = null,
        accessToken: String,
        userAvatar: String? = null,
        userName: String? = null,
        isToast: Boolean = true
    ) =
        registerApi.register(type, openId = openId, unionId = unionId, accessToken = accessToken, userAvatar = userAvatar, userName = userName).setSubscribeResult(isToast)
}
