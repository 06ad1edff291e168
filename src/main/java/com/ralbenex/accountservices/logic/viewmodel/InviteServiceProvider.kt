/*
 * Declares three suspend invite operations, each returning a Result, so callers can swap
 * implementations such as the default one backed by InviteServicesV2.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.InviteCodeModel
import com.ralbenex.accountservices.moudle.v2.InviteListModel

interface InviteServiceProvider {
    suspend fun getInviteCode(): Result<InviteCodeModel>
    suspend fun getInvitationUsers(): Result<InviteListModel>
    suspend fun activateInvitationCode(code: String, isToast: Boolean): Result<BaseModel>
}
