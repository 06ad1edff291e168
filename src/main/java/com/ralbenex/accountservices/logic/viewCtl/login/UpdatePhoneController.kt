/*
 * Wires the bind and verification-code buttons of an update-phone screen to AccountViewModel. init
 * attaches click listeners that route into the companion functions. These read input from
 * UpdatePhoneControllerView, validate it, show a loading state and call the view model. Each view
 * model callback hides the loader and toasts the returned message. A successful code request
 * starts a 60-second countdown on the code button, and that button's text doubles as state: a new
 * code is only requested while it shows the default label.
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

class UpdatePhoneController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {

    companion object {
        /**
         * On success the activity finishes the account operation with the same view model before
         * the message is toasted; on failure only the toast appears and the screen stays open.
         */
        private fun onBindPhoneResult(controller: UpdatePhoneController, it1: Boolean, msg: String) {
            controller.activity.hideLoad()
            if (it1) {
                controller.activity.accountOperationFinish(controller.accountViewModel)
            }
            controller.activity.toast(msg)
        }

        private fun onVerificationCodeResult(
            controller: UpdatePhoneController, view: UpdatePhoneControllerView, b: Boolean, msg: String
        ) {
            controller.activity.hideLoad()
            controller.activity.toast(msg)
            if (b) {
                // Countdown on the button before a new code can be requested
                controller.activity.run {
                    lifecycleScope.launch {
                        // Example: starting at 60, the button shows "60s", "59s" … "1s", one step
                        // per second, then the default label again after about 60 seconds. The
                        // loop runs in the activity's lifecycleScope, so it stops when that scope
                        // is cancelled.
                        var timeCount = 60
                        while (timeCount > 0) {
                            view.verificationViewForUpdate.text = "${timeCount}s"
                            delay(1000)
                            timeCount--
                        }
                        view.verificationViewForUpdate.text = getString(R.string.bgas_get_verification_code)
                    }
                }
            }
        }

        private fun onBindClick(controller: UpdatePhoneController, view: UpdatePhoneControllerView, it: View) {
            // Clicks that CheckFastClick reports as too fast are dropped without feedback.
            if (CheckFastClick.isFastClick()) return
            val phoneNumber = view.phoneNumber
            val verificationCode = view.verificationCode
            if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
                controller.activity.toast(R.string.bgas_require_correct_phone_number)
                return
            }
            // Only emptiness is checked here; whether the code is correct is decided by the view
            // model's result.
            if (verificationCode.isEmpty()) {
                controller.activity.toast(R.string.bgas_input_verification_code)
                return
            }
            controller.activity.showLoad()
            controller.accountViewModel.updateBindPhone(
                phoneNumber = phoneNumber,
                verificationCode = verificationCode
            ) { it1, s ->
                onBindPhoneResult(controller, it1, s)
            }
        }

        private fun onVerificationCodeClick(controller: UpdatePhoneController, view: UpdatePhoneControllerView, it: View) {
            if (CheckFastClick.isFastClick()) return
            // Assumes the clicked view is a TextView, since its text is compared below.
            val tv = it as TextView
            // Only request a code when no countdown is running
            if (tv.text == controller.activity.getString(R.string.bgas_get_verification_code)) {
                val phoneNumber = view.phoneNumber
                if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
                    controller.activity.toast(R.string.bgas_require_correct_phone_number)
                    return
                }
                controller.activity.showLoad()
                controller.accountViewModel.getVerificationCodeForUpdatePhone(phoneNumber) { it2, s1 ->
                    onVerificationCodeResult(controller, view, it2, s1)
                }
            }
        }
    }

    /**
     * Until this is called the buttons have no listeners; each listener captures this controller
     * and the given view for later clicks.
     */
    fun init(updatePhoneControllerView: UpdatePhoneControllerView) {
        updatePhoneControllerView.bindView.setOnClickListener {
            onBindClick(this, updatePhoneControllerView, it)
        }
        updatePhoneControllerView.verificationViewForUpdate.setOnClickListener {
            onVerificationCodeClick(this, updatePhoneControllerView, it)
        }
    }
}
