package com.ralbenex.accountservices.logic.viewmodel

/**
 * Interface over the invite calls, so the default implementation can be replaced.
 */
interface InviteServiceProvider {
    suspend fun getInviteCode(): Result<Any?>
    suspend fun getInvitationUsers(): Result<Any?>
    suspend fun activateInvitationCode(code: String, isToast: Boolean): Result<Any?>
}
