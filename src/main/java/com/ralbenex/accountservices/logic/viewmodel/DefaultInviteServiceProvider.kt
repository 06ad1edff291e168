/*
 * Implements the invite provider contract by passing each call straight to InviteServicesV2 and
 * returning its Result unchanged, with no caching, retries or error mapping here.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.InviteCodeModel
import com.ralbenex.accountservices.moudle.v2.InviteListModel
import com.ralbenex.accountservices.servicesV2.InviteServicesV2

/**
 * A singleton with no fields, so all callers share one stateless instance.
 */
internal object DefaultInviteServiceProvider : InviteServiceProvider {
    override suspend fun getInviteCode(): Result<InviteCodeModel> {
        return InviteServicesV2.getInviteCode()
    }

    override suspend fun getInvitationUsers(): Result<InviteListModel> {
        return InviteServicesV2.getInvitationUsers()
    }

    override suspend fun activateInvitationCode(code: String, isToast: Boolean): Result<BaseModel> {
        return InviteServicesV2.activateInvitationCode(code, isToast)
    }
}
