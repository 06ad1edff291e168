package com.ralbenex.accountservices.logic.viewCtl.login

import com.ralbenex.accountservices.logic.view.dialog.AgreementListener

/** Agreeing in the dialog ticks the agreement and starts the platform login. */
class FastLoginAgreementListener(private val controller: FastLoginController) : AgreementListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        controller.accountViewModel.isUserAgreementChecked.value = true
        controller.realLogin()
    }
}
