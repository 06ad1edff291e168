package com.ralbenex.accountservices.logic.view.dialog

/** The host activity's answer to UnregisterWarningDialog. */
interface UnregisterWarningDialogListener {
    fun onCancel()

    fun onConfirm()
}
