/*
 * Asks the user to install a downloaded update and runs the installNow action on confirm. In force
 * mode it hides cancel, stays open after confirm and ignores back or outside touches.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ralbenex.accountservices.logic.databinding.BgasDialogUpdateInstallBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

class UpdateInstallDialog(context: Context) : BaseVBDialog<BgasDialogUpdateInstallBinding>(context) {

    private var installNow: (() -> Unit)? = null

    var ifForceUpdate: Boolean = false

    override fun initUI() {

        binding.bgasTvCancel.setOnClickListener {
            dismiss()
        }

        binding.bgasTvConfirm.setOnClickListener {
            installNow?.invoke()
            if (!ifForceUpdate) {
                dismiss()
            }
        }

        // Read when initUI runs, so setIfForceUpdate has to come first for the cancel button to be
        // hidden.
        binding.bgasTvCancel.visibility = if (ifForceUpdate) View.GONE else View.VISIBLE

        window?.decorView?.run {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Setting ifForceUpdate directly skips setCancelable; this builder also blocks dismissal.
     */
    fun setIfForceUpdate(forceUpdate: Boolean): UpdateInstallDialog {
        ifForceUpdate = forceUpdate
        setCancelable(!forceUpdate)
        return this
    }

    fun setInstallNowAction(installNow: () -> Unit): UpdateInstallDialog {
        this.installNow = installNow
        return this
    }

}
