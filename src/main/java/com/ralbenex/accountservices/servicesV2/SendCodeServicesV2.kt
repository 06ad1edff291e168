/*
 * Requests email or mobile verification codes through the shared sendCodeAPI. Each reply goes
 * through setSubscribeResult with the caller's isToast flag.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.ServerV2API

object SendCodeServicesV2 : AccountServicesV2() {
    private val sendCodeApi = ServerV2API.sendCodeAPI

    /**
     * [BaseModel]
     */
    suspend fun sendEmailCode(
        email: String,
        type: Int,
        isToast: Boolean = true
    ): Result<BaseModel> {
        // Email codes go through sendCodeDeferred with the email_code kind, while mobile codes use
        // sendCode with mobile_code.
        return sendCodeApi.sendCodeDeferred(
            "email_code",
            email = email,
            targetSceneType = type
        ).setSubscribeResult(isToast)
    }

    /**
     * [BaseModel]
     */
    suspend fun sendMobileCode(
        mobileCode: String = "86",
        mobile: String,
        sendCodeSceneType: Int,
        isToast: Boolean = true
    ): Result<BaseModel> {
        // mobileCode defaults to 86 and is sent as a field separate from the number.
        return sendCodeApi.sendCode(
            "mobile_code",
            mobileCode = mobileCode,
            mobile = mobile,
            targetSceneType = sendCodeSceneType
        ).setSubscribeResult(isToast)
    }


}
