/*
 * After sign-in, either resumes the caller at once with success or first signs in to the server.
 * If the server result is DEFAULT or has code 2201, stored user data is cleared through the auth
 * service before the result is passed on.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.support.account.result.AuthAccount

suspend fun HWIAccountManagerV2.signInAndResume(authAccount: AuthAccount) {
    // When direct server login is off, no server request is made.
    if (!ifDirectLoginServer) {
        continuation?.safeResume(ResultModel.SUCCESS)
        return
    }

    val result = signInServer(authAccount)

    AsLog.loge("result.code: ${result.code}")
    if (result == ResultModel.DEFAULT || result.code == "2201") {
        AsLog.loge("unionId 2201: ${AccountDataMeter.unionID}")
        mAuthService?.also { clearUserData(it) }
    }
    continuation?.safeResume(result)
}
