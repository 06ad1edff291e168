/*
 * Handles a successful sign-in by passing the auth service, the account and the optional
 * continuation to loginSuccessWithServer, always with its last flag set to false.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import kotlinx.coroutines.CancellableContinuation

internal suspend fun HWIAccountManagerV2.realLoginSuccess(
    mAuthService: AccountAuthService,
    authAccount: AuthAccount,
    continuation: CancellableContinuation<ResultModel>?
) {
    loginSuccessWithServer(mAuthService, authAccount, continuation, false)
}
