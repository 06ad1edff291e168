/*
 * Events from the membership purchase screen to its handler. Events without data are singletons.
 * Events with a payload are data classes, so two with equal values compare equal.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

sealed class MemComposeAction {
    object BackClick : MemComposeAction()
    object PayClick : MemComposeAction()
    object RetryProducts : MemComposeAction()
    object ProtocolClick : MemComposeAction()
    object ServiceDescriptionClick : MemComposeAction()
    object ConfirmAgreement : MemComposeAction()
    object DismissAgreementConfirm : MemComposeAction()
    object RestoreMembershipClick : MemComposeAction()
    object DismissPaymentMethod : MemComposeAction()
    data class AgreementCheckedChange(val checked: Boolean) : MemComposeAction()
    /**
     * The index is a list position and is not range-checked here.
     */
    data class SelectProduct(val index: Int) : MemComposeAction()
    data class PaymentMethodSelected(val payMethod: Int) : MemComposeAction()
    data class PayProduct(val product: ProductDataV2) : MemComposeAction()
    /**
     * Carries only whether the login attempt succeeded.
     */
    data class LoginResult(val success: Boolean) : MemComposeAction()
}
