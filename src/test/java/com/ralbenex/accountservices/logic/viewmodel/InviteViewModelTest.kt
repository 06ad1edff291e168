/*
 * Checks the invitation flow end to end against the server: one logged-in user fetches a code, a
 * second user activates it, and the first user's invited list then has exactly one entry. User
 * switches go through AccountTestStart.login, so each call runs as whoever logged in last.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.moudle.v2.InviteCodeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One user's invitation code taken by another shows up in the first user's list. */
@RunWith(RobolectricTestRunner::class)
class InviteViewModelTest {

    @Test
    fun inviteCode_takenByAnotherUser_listsThatUser() {
        AccountTestStart.start()
        AccountTestStart.login("13800000201")
        val inviter = InviteViewModel()
        inviter.getInviteCode()
        AccountTestStart.waitUntil("the invitation code") { inviter.inviteCodeState.value is InviteUiState.Success }
        val code = (inviter.inviteCodeState.value as InviteUiState.Success<InviteCodeData>).data.code!!

        AccountTestStart.login("13800000202")
        val invited = InviteViewModel()
        invited.activateInvitationCode(code)
        // Any state other than Idle or Loading ends the wait, so an error stops it too and the
        // next assertion shows that error instead of timing out.
        AccountTestStart.waitUntil("the activation") { invited.activateState.value !is InviteUiState.Loading && invited.activateState.value !is InviteUiState.Idle }
        assertEquals(InviteUiState.Success(Unit), invited.activateState.value)

        AccountTestStart.login("13800000201")
        inviter.getInvitationUsers()
        AccountTestStart.waitUntil("the invited users") { inviter.inviteListState.value is InviteUiState.Success }
        assertEquals(1, (inviter.inviteListState.value as InviteUiState.Success<List<InviteCodeData>>).data.size)
    }
}
