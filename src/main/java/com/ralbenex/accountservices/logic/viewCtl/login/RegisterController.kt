/*
 * Handles the registration screen's two buttons: one requests a verification code for the entered
 * phone number and then counts down on that same button, and the other validates phone, code and
 * password and then registers. init must run first, because it stores the RegisterControllerView
 * and attaches both click listeners. Registration passes the agreement check, then calls
 * accountViewModel.register, and on success calls loginWithPassword with the same credentials.
 * Only a successful login reaches accountOperationFinish. The code request and the register call
 * show the activity loader and hide it in their callbacks, while the follow-up login runs with the
 * loader already hidden.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.AccountVerifyTool
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.AgreementListener
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses the activity for dialogs, toasts and the loader, and the view model for the network calls.
 * The stored view reference stays null until init runs.
 */
class RegisterController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {
    private var registerControllerView: RegisterControllerView? = null
    fun init(registerControllerView: RegisterControllerView) {
        this.registerControllerView = registerControllerView
        registerControllerView.apply {
            registerView.setOnClickListener {
                // Both view arguments receive the same RegisterControllerView instance, since this
                // inside apply is registerControllerView.
                onRegisterClick(registerControllerView, this@RegisterController, this, it)
            }

            verificationViewForRegister.setOnClickListener {
                onVerificationCodeClick(this@RegisterController, registerControllerView, it)
            }
        }

    }

}

private fun RegisterController.onVerificationCodeClick(
    registerController: RegisterController,
    registerControllerView: RegisterControllerView,
    it: View?,
) {
    // Ignores the click whenever CheckFastClick.isFastClick() returns true.
    if (CheckFastClick.isFastClick()) return

    val textView = it as TextView
    // The button label doubles as its state. During the countdown it reads something like "45s",
    // which differs from the get-code string, so clicks are ignored until the loop restores the
    // label.
    if (textView.text != registerController.activity.getString(R.string.bgas_get_verification_code)) {
        return
    }

    registerControllerView.apply {
        val phoneNumber = getPhoneNumber()
        // An invalid number stops here with a toast, before the loader is shown, so nothing needs
        // hiding.
        if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
            registerController.activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }
        registerController.activity.showLoad()
        accountViewModel.getVerificationCodeForRegister(phoneNumber) { success, msg ->
            onVerificationCodeResult(registerController,this,success,msg)
        }
    }
}

private fun RegisterController.onVerificationCodeResult(
    registerController: RegisterController,
    registerControllerView: RegisterControllerView,
    success: Boolean,
    msg: String,
) {
    registerController.activity.hideLoad()
    // The message is toasted for success and failure alike.
    registerController.activity.toast(msg)

    if (success) {
        // Count down 60 seconds before a new code can be requested
        registerController.activity.lifecycleScope.launch {
            // The label steps 60s, 59s and so on down to 1s, one second apart. Running in
            // lifecycleScope, the loop stops when the activity's lifecycle is destroyed.
            for (s in 60 downTo 1) {
                registerControllerView.verificationViewForRegister.text = s.toString() + "s"
                delay(1000)
            }
            registerControllerView.verificationViewForRegister.text =
                registerController.activity.getString(R.string.bgas_get_verification_code)
        }
    }
}

private fun onRegisterClick(
    currentRegisterControllerView: RegisterControllerView,
    currentRegisterController: RegisterController,
    registerControllerView: RegisterControllerView,
    it: View?,
) {
    if (CheckFastClick.isFastClick()) return
    currentRegisterControllerView.apply {
        registerControllerView.let {
            val verificationCode = getVerificationCode()
            val phoneNumber = getPhoneNumber()
            val password = getPassword()

            // Checks run in the order phone, code, password, and the first failure toasts and
            // returns, so one click shows at most one message. Code and password are only checked
            // for being empty.
            if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
                currentRegisterController.activity.toast(R.string.bgas_require_correct_phone_number)
                return
            }
            if (verificationCode.isEmpty()) {
                currentRegisterController.activity.toast(R.string.bgas_input_verification_code)
                return
            }
            if (password.isEmpty()) {
                currentRegisterController.activity.toast(R.string.bgas_input_password)
                return
            }

            // Wrapped in a lambda so the same submission can run at once or later from the
            // agreement dialog's confirm.
            val realRegisterTask: () -> Unit = {
                currentRegisterController.submitRegister(phoneNumber, password, verificationCode)
            }
            // Once isUserAgree is true, later clicks skip the dialog.
            if (registerControllerView.isUserAgree) {
                realRegisterTask()
            } else {
                val dialog = AgreementTipDialog()
                dialog.setAgreementListener(
                    registerAgreementListener(
                        currentRegisterControllerView,
                        realRegisterTask
                    )
                )
                dialog.show(currentRegisterController.activity.supportFragmentManager, "agreement")
            }
        }
    }
}

/**
 * Confirming sets isUserAgree to true and submits at once. Cancelling does nothing, so no request
 * is sent and the form keeps its input.
 */
private fun RegisterControllerView.registerAgreementListener(
    currentRegisterControllerView: RegisterControllerView,
    realRegisterTask: () -> Unit,
): AgreementListener {
    val listener = object : AgreementListener {
        override fun onCancel() {
        }

        override fun onConfirm() {
            currentRegisterControllerView.isUserAgree = true
            realRegisterTask.invoke()
        }
    }
    return listener
}


private fun RegisterController.submitRegister(phoneNumber: String, password: String, verificationCode: String) {
    // onRegisterResponse hides this loader before doing anything else.
    activity.showLoad()
    accountViewModel.register(
        phoneNumber, password, verificationCode
    ) { success, msg ->
        onRegisterResponse(this,phoneNumber, password, success, msg)
    }
}

private fun RegisterController.onRegisterResponse(
    registerController: RegisterController,
    phoneNumber: String,
    password: String,
    success: Boolean,
    msg: String,
) {
    registerController.activity.hideLoad()
    // A successful registration logs in with the same phone and password. A failed one clears
    // the loader and shows the message.
    if (success) {
        // finishAccountOperation acts only on success, so a failed login after a successful
        // registration shows no message.
        registerController.accountViewModel.loginWithPassword(phoneNumber, password) { success, msg ->
            finishAccountOperation(registerController,success,msg)
        }
    } else {
        registerController.activity.toast(msg)
    }
}

private fun finishAccountOperation(registerController: RegisterController, success: Boolean, msg: String) {
    if (success) {
        registerController.activity.accountOperationFinish(registerController.accountViewModel)
    }
}
