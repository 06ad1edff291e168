/*
 * Drives the forgot-password screen through a ForgetPSDControllerView. The get-code path validates
 * the phone, requests a reset code, and on success runs a 60-second countdown on the code view.
 * The reset path validates the phone, new password and code, calls resetPassword, and on success
 * leaves the screen through the back dispatcher. Both paths show loading before the request and
 * hide it in the callback.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.AccountVerifyTool
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetPSDController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {

    private fun onResetClick(view: ForgetPSDControllerView, view1: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        val phone = view.phoneNumber
        val verificationCode = view.verificationCode
        val newPassword = view.newPassword

        // The checks run in order: phone, new password, code. Only the first failing one is
        // toasted, and no request is sent.
        if (!AccountVerifyTool.validatePhoneNumber(phone)) {
            activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }

        if (newPassword.isEmpty()) {
            activity.toast(R.string.bgas_input_password)
            return
        }

        if (verificationCode.isEmpty()) {
            activity.toast(R.string.bgas_input_verification_code)
            return
        }

        activity.showLoad()
        accountViewModel.resetPassword(phone, newPassword, verificationCode) { isSuc, message ->
            onVerificationCodeResult(isSuc, message)
        }
    }

    private fun onVerificationCodeResult(isSuc: Boolean, message: String) {
        activity. hideLoad()
        activity.toast(message)
        if (isSuc) {
            // Success leaves the screen the same way a back press would.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onVerificationCodeClick(view: ForgetPSDControllerView, view1: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        val text = (view1 as TextView).text
        // While the countdown runs, the view shows text such as "45s". That text differs from the
        // get-code label, so clicks are ignored until the label is restored.
        if (text != activity.getString(R.string.bgas_get_verification_code)) {
            return
        }
        val phone = view.phoneNumber
        val isValid = AccountVerifyTool.validatePhoneNumber(phone)
        if (!isValid) {
            activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }

        activity.showLoad()
        // A failed request only toasts the message, so the label stays and the user can tap again.
        accountViewModel.getVerificationCodeForResetPsd(phone) { isSuc, message ->
            onResetResult(view, isSuc, message)
        }
    }

    private fun onResetResult(view: ForgetPSDControllerView, isSuc: Boolean, message: String) {
        activity.hideLoad()
        activity.toast(message)
        if (isSuc) {
            // The coroutine runs in the activity's lifecycleScope, so it stops if the activity is
            // destroyed. With 60 downTo 1 and a 1000 ms delay, the text goes 60s, 59s … 1s over
            // about 60 seconds before the label returns.
            activity.lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    view.verificationViewForResetPSD?.text = "${i}s"
                    delay(1000L)
                }

                view.verificationViewForResetPSD?.text = activity.getString(R.string.bgas_get_verification_code)
            }
        }
    }

    fun init(forgetPSDControllerView: ForgetPSDControllerView) {

        forgetPSDControllerView.resetView.setOnClickListener {
            onResetClick(forgetPSDControllerView, it)
        }

        forgetPSDControllerView.verificationViewForResetPSD.setOnClickListener {
            onVerificationCodeClick(forgetPSDControllerView, it)
        }

    }

}
