/*
 * Wires the two clicks of a phone-binding form: one submits the number and code, the other
 * requests a verification code and starts a countdown. isBindAndLogin picks which pair of
 * AccountViewModel calls both clicks use, binding plus login or binding only. Both handlers skip
 * fast repeat taps, check the phone number and show a loader that each callback hides.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.AccountVerifyTool
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindPhoneController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {

    /**
     * Must run once per view; each call replaces the two click listeners.
     */
    fun init(bindPhoneControllerView: BindPhoneControllerView, isBindAndLogin: Boolean) {


        bindPhoneControllerView.bindView.setOnClickListener {
            if (CheckFastClick.isFastClick()) {
                return@setOnClickListener
            }

            val phoneNumber = bindPhoneControllerView.phoneNumber
            val verificationCode = bindPhoneControllerView.verificationCode

            // The phone number is checked before the code, so a bad number is reported first.
            if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return@setOnClickListener
            }

            if (verificationCode.isEmpty()) {
                activity.toast(R.string.bgas_input_verification_code)
                return@setOnClickListener
            }

            activity.showLoad()

            if (isBindAndLogin)
                accountViewModel.bindPhoneAndLogin(phoneNumber, verificationCode) { b, _ ->
                    activity.hideLoad()
                    // On failure the loader just closes and the form stays open; the message is
                    // not shown.
                    if (b) activity.accountOperationFinish(accountViewModel)
                }
            else accountViewModel.bindPhone(phoneNumber, verificationCode) { b, _ ->
                activity.hideLoad()
                // 890: result code of a finished phone binding
                if (b) activity.accountOperationFinish(accountViewModel, 890)
            }
        }

        bindPhoneControllerView.verificationViewForBindPhone.setOnClickListener {
            if (CheckFastClick.isFastClick()) {
                return@setOnClickListener
            }
            // The button's own text is the guard: while the countdown shows "42s" it differs from
            // the label, so taps are ignored until the label is restored.
            if ((it as TextView).text != activity.getString(R.string.bgas_get_verification_code))
                return@setOnClickListener
            val phoneNumber = bindPhoneControllerView.phoneNumber
            if (!AccountVerifyTool.validatePhoneNumber(phoneNumber)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return@setOnClickListener
            }
            activity.showLoad()
            // Shared by both request paths; msg is toasted on success and failure alike.
            val callBack: (Boolean, String) -> Unit = { b, msg ->
                activity.hideLoad()
                activity.toast(msg)
                if (b) {
                    // count down before a new code can be requested
                    activity.lifecycleScope.launch {
                        // Counts down for 60 seconds, showing "60s" down to "1s" a second apart,
                        // then puts the label back; lifecycleScope cancels the loop when the
                        // activity is destroyed.
                        var i = 60
                        while (i > 0) {
                            bindPhoneControllerView.verificationViewForBindPhone.text = "${i}s"
                            delay(1000)
                            i--
                        }
                        bindPhoneControllerView.verificationViewForBindPhone.text =
                            activity.getString(R.string.bgas_get_verification_code)
                    }
                }
            }
            if (isBindAndLogin)
                accountViewModel.getVerificationCodeForBindPhoneAndLogin(phoneNumber, callback = callBack)
            else {
                accountViewModel.getVerificationCodeForBindPhone(phoneNumber, callback = callBack)
            }
        }
    }
}
