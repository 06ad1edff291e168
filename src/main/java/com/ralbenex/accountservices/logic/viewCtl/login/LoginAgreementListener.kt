package com.ralbenex.accountservices.logic.viewCtl.login

import com.ralbenex.accountservices.logic.view.dialog.AgreementListener

/** Agreeing in the dialog ticks the agreement on the page and runs the login that waited for it. */
class LoginAgreementListener(
    private val view: LoginControllerView,
    private val programTake: () -> Unit
) : AgreementListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        view.isUserAgree = true
        programTake()
    }
}
