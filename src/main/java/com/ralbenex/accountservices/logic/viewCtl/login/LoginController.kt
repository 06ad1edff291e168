/*
 * Drives the phone login screen, which has a password mode and a verification-code mode selected
 * by the view's loginMode. A login click validates the phone and the field for the active mode and
 * builds a deferred login action. It runs that action at once if the user has agreed, or otherwise
 * hands it to the listener of AgreementTipDialog. Successful password or code logins toast the
 * message and finish through accountOperationFinish. A separate get-code button requests a code
 * and runs a 60-second countdown on itself.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.AccountVerifyTool
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {

    private var loginControllerView: LoginControllerView? = null

    private fun onLoginClick(view: LoginControllerView, view1: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        val phone = view.phoneNumber
        val verificationCode = view.verificationCode
        val password = view.loginPassword
        val isValid = AccountVerifyTool.validatePhoneNumber(phone)
        if (!isValid) {
            activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }

        // 密码登录或验证码登录
        val programTake = if (view.loginMode) {
            if (password.isEmpty()) {
                activity.toast(R.string.bgas_input_password)
                return
            } else {
                { loginWithPasswordAction(phone, password) }
            }
        } else {


            if (verificationCode.isEmpty()) {
                activity.toast(R.string.bgas_input_verification_code)
                return
            } else {
                { loginWithCodeAction(phone, verificationCode) }                }

        }

        if (password.isEmpty() && verificationCode.isEmpty()) {
            activity.toast(R.string.bgas_input_verification_code)
            return
        }

        // Here the agreement state is read from the view, whereas the fast-login screen reads it
        // from the view model.
        if (view.getIsUserAgree()) {
            programTake()
        } else {
            // 弹出
            val agreementTipDialog = AgreementTipDialog()
            // The listener receives the view and the login action that has not yet run.
            agreementTipDialog.setAgreementListener(LoginAgreementListener(view, programTake))
            agreementTipDialog.show(activity.supportFragmentManager, "agreement")
        }

    }

    private fun loginWithCodeAction(phone: String, verificationCode: String) {
        activity.showLoad()
        accountViewModel.loginWithVerificationCode(
            phone,
            verificationCode
        ) { isSuc, message -> onVerificationLoginResult(isSuc, message) }
    }

    private fun loginWithPasswordAction(phone: String, password: String) {
        activity.showLoad()
        accountViewModel.loginWithPassword(phone, password) { isSuc, message -> onPasswordLoginResult(isSuc, message) }
    }

    private fun onVerificationLoginResult(isSuc: Boolean, message: String) {
        activity.hideLoad()

        // On failure only loading is hidden; no message is toasted and the screen stays open.
        if (isSuc) {
            activity.toast(message)
            activity.accountOperationFinish(accountViewModel)
        }
    }

    private fun onPasswordLoginResult(isSuc: Boolean, message: String) {
        activity.hideLoad()
        if (isSuc) {
            activity.toast(message)
            activity.accountOperationFinish(accountViewModel)
        }
    }


    private fun onVerificationCodeClick(view: LoginControllerView, view1: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        val text = (view1 as TextView).text
        // This is the same guard as on the reset screen. While countdown text such as "30s" is
        // shown, it differs from the label, so clicks do nothing.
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
        // The code is requested through getVerificationCodeForRegister, and its callback starts
        // the countdown only on success.
        accountViewModel.getVerificationCodeForRegister(phone) { isSuc, message ->
            onRegisterCodeResult(view, isSuc, message)
        }
    }

    private fun onRegisterCodeResult(view: LoginControllerView, isSuccess: Boolean, message: String) {
        activity.hideLoad()
        if (isSuccess) {
            activity.toast(message)
            // Counts from 60s down to 1s in one-second steps within lifecycleScope, then restores
            // the get-code label. The count is cancelled along with the activity.
            activity.lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    view.verificationViewForLogin?.text = "${i}s"
                    delay(1000L)
                }

                view.verificationViewForLogin?.text = activity.getString(R.string.bgas_get_verification_code)
            }
        }
    }

    fun init(loginControllerView: LoginControllerView) {
        this.loginControllerView = loginControllerView

        // Login button
        loginControllerView.loginButtonView.setOnClickListener {
            onLoginClick(loginControllerView, it)
        }

            // Verification button
        loginControllerView.verificationViewForLogin?.let {
            it.setOnClickListener {
                onVerificationCodeClick(loginControllerView, it)
            }
        }


    }


}
