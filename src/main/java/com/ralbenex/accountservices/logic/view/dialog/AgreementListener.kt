package com.ralbenex.accountservices.logic.view.dialog

/** The answer to AgreementTipDialog. */
interface AgreementListener {
    fun onCancel()

    fun onConfirm()
}
