/*
 * Defines the closed set of one-shot UI commands for the membership compose screen. Payload-free
 * cases are singleton objects and the rest are data classes holding their argument, so a `when`
 * over the sealed type can be exhaustive.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

sealed class MemComposeUiEvent {
    object RequestLogin : MemComposeUiEvent()

    data class LaunchPurchase(val product: ProductDataV2) : MemComposeUiEvent()

    data class TrackProductClick(val subject: String) : MemComposeUiEvent()

    object TrackPurchaseSuccess : MemComposeUiEvent()

    object OpenAutomaticRenewalAgreement : MemComposeUiEvent()

    object OpenMembershipServiceDescription : MemComposeUiEvent()

    /**
     * Toast text comes either as a literal string here or as an Int resource id in ToastRes.
     */
    data class ToastText(val message: String) : MemComposeUiEvent()

    data class ToastRes(val resId: Int) : MemComposeUiEvent()

    object ShowGlobalLoading : MemComposeUiEvent()

    object HideGlobalLoading : MemComposeUiEvent()

    /**
     * Carries only a result code, unlike Finish, which pairs a code with a backType string.
     */
    data class SetResult(val resultCode: Int) : MemComposeUiEvent()

    data class Finish(val resultCode: Int, val backType: String) : MemComposeUiEvent()
}
