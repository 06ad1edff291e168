/*
 * Shows a login prompt that back presses and outside taps cannot dismiss, so only its two buttons
 * close it. Each button reports its choice to listener, true for go-login and false for not-need,
 * then dismisses the dialog. Taps that CheckFastClick flags as too quick are dropped before either
 * step.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.os.Bundle
import android.view.View

import com.ralbenex.accountservices.logic.databinding.BgasDialogHwLoginBinding
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

internal class LoginDialog(context: Context) : BaseVBDialog<BgasDialogHwLoginBinding>(context) {

    /**
     * Receives the dialog and the user's choice; when it is null, the buttons only dismiss the
     * dialog.
     */
    var listener: ((LoginDialog, Boolean) -> Unit)? = null

    override fun initUI() {
        binding.btnGoLogin.setOnClickListener { handleGoLoginClick(this, it) }
        binding.btnNotNeed.setOnClickListener { handleNotNeedClick(this, it) }
    }

    private companion object {
        @JvmStatic
        private fun handleNotNeedClick(self: LoginDialog, view: View) {
            if (CheckFastClick.isFastClick()) {
                return
            }
            self.listener?.invoke(self, false)
            self.dismiss()
        }

        @JvmStatic
        private fun handleGoLoginClick(self: LoginDialog, view: View) {
            if (CheckFastClick.isFastClick()) {
                return
            }
            self.listener?.invoke(self, true)
            self.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
