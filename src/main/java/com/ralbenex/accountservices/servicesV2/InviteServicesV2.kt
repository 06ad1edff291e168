/*
 * Singleton that exposes invite operations: each suspend method calls one endpoint on the shared
 * invite API and passes the response, with a toast flag, to the inherited setSubscribeResult,
 * returning its Result.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.InviteApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.InviteCodeModel
import com.ralbenex.accountservices.moudle.v2.InviteListModel
import com.ralbenex.accountservices.netV2.ServerV2API

object InviteServicesV2 : AccountServicesV2() {

    /**
     * Read once, when the object is first initialized, and shared by all three methods.
     */
    private val inviteApi: InviteApi = ServerV2API.inviteAPI

    /**
     * Unlike the two lookups below, this defaults isToast to true.
     */
    suspend fun activateInvitationCode(
        code: String,
        isToast: Boolean = true
    ): Result<BaseModel> {
        return setSubscribeResult(inviteApi.invitation(code), isToast)
    }

    suspend fun getInviteCode(isToast: Boolean = false): Result<InviteCodeModel> {
        return setSubscribeResult(inviteApi.findCode(), isToast)
    }

    suspend fun getInvitationUsers(isToast: Boolean = false): Result<InviteListModel> {
        return setSubscribeResult(inviteApi.findInvitationUsers(), isToast)
    }

}
