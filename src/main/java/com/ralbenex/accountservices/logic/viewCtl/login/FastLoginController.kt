/*
 * Wires the one-tap login screen. init stores the view and attaches click handlers. A login click
 * runs realLogin at once, or, when the agreement flag in the view model is not true, shows
 * AgreementTipDialog with a listener that holds this controller. realLogin shows loading and calls
 * the view model login; the result message is always toasted, then a success finishes the activity
 * through accountOperationFinish, and code 2201 asks the stored view to start phone binding. If
 * init has not run, the stored view is null and the binding step is skipped.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity

class FastLoginController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {

    private var fastLoginControllerView: FastLoginControllerView? = null


    private fun onLoginClick(view: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        // A null value is handled like false and leads to the agreement dialog.
        val boo = accountViewModel.isUserAgreementChecked.value
        if (boo == true) {
            realLogin()
        } else {
            val agreementTipDialog = AgreementTipDialog()
            agreementTipDialog.setAgreementListener(FastLoginAgreementListener(this))
            agreementTipDialog.show(activity.supportFragmentManager, "agreement")
        }

    }

    private fun onOtherLoginClick(view: FastLoginControllerView, view1: View) {
        if (CheckFastClick.isFastClick()) {
            return
        }

        view.startNormalLogin()
    }

    fun init(fastLoginControllerView: FastLoginControllerView) {
        this.fastLoginControllerView = fastLoginControllerView

        // Login button
        fastLoginControllerView.loginView.setOnClickListener {
            onLoginClick(it)
        }

        // Other login button
        fastLoginControllerView.otherLoginView?.let{
            // The alternate login entry is visible only when AccountConfig reports a server
            // connection. Otherwise it is GONE, but it still gets a click listener.
            val visi = AccountConfig.instance.isAccountConnectToServer

            it.visibility = if (visi) View.VISIBLE else View.GONE
            it.setOnClickListener { onOtherLoginClick(fastLoginControllerView, it) }
        }


    }


    fun realLogin() {
        activity.showLoad()
        accountViewModel.login(this::onRealLoginResult)
    }

    /**
     * A failure with any code other than 2201 only toasts and hides loading, which leaves the user
     * on this screen.
     */
    private fun onRealLoginResult(isSuccess: Boolean, message: String, msgCode: String) {
        activity.toast(message)
        activity.hideLoad()

        if (isSuccess) {
            activity.accountOperationFinish(accountViewModel)
        } else {
            if(msgCode == "2201") {
                // 2201：需要绑定手机
                fastLoginControllerView?.startBindPhone()
            }

        }
    }







}
