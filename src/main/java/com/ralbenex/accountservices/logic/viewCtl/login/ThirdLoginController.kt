/*
 * Builds a row of third-party login logos from the types in AccountConfig and logs in through the
 * one tapped. init stores the ThirdLoginControllerView and builds the panel immediately, so the
 * view must be ready before init. A logo click passes the fast-click guard, then the user
 * agreement (asked through a dialog if not yet accepted), then a ToOtherAppDialog whose confirm
 * calls loginWithThird. loginWithThird stores the type in accountViewModel.currentTag and starts
 * login. On success the account operation finishes, code 2201 starts phone binding, and the
 * message is toasted in every case.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.ImageView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.AgreementListener
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import java.util.TreeSet

class ThirdLoginController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {
    private var thirdLoginControllerView: ThirdLoginControllerView? = null

    fun init(thirdLoginControllerView: ThirdLoginControllerView) {
        this.thirdLoginControllerView = thirdLoginControllerView
        initThirdPartPanel()
    }

    private fun initThirdPartPanel() {
        val thirdPartAvailable = AccountConfig.getInstance().thirdPartAvailableSet
        // The TreeSet drops duplicates and sorts in ascending order, so {3, 0, 3, 1} adds logos in
        // the order 0, 1, 3.
        val set = TreeSet<Int>()
        set.addAll(thirdPartAvailable)
        val size = set.size

        // An empty set hides the panel and the loop below adds nothing.
        if (size <= 0) {
            thirdLoginControllerView?.hideThirdPartLoginPanel()
        } else {
            thirdLoginControllerView?.displayThirdPartLoginPanel()
        }

        for (type in set) {
            // A type without a logo mapping is skipped and gets no view.
            val resThird = getThirdLogo(type) ?: continue

            activity.apply {
                val thirdPartLoginViewGroup = thirdLoginControllerView?.thirdPartLoginViewGroup
                // When the view group is null, this type gets no logo and the loop moves on.
                if (thirdPartLoginViewGroup != null) {
                    ImageView(this).also { logoImageView ->
                        logoImageView.setImageResource(resThird)
                        thirdPartLoginViewGroup.addView(logoImageView)
                        // setPadding takes pixels, so the 30 on each side does not scale with
                        // screen density.
                        logoImageView.setPadding(30, 0, 30, 0)
                        logoImageView.setOnClickListener {
                            onThirdLoginClick(this@ThirdLoginController,type,it)
                        }
                    }
                }
            }
        }
    }

    internal fun loginWithThird(type: Int) {
        activity.showLoad()
        // The chosen type is stored on the view model before login is called.
        accountViewModel.currentTag = type.toInt()
        accountViewModel.login { success, msg, codeStr ->
            onThirdLoginResult(this,success, msg, codeStr)
        }
    }

    private fun onThirdLoginResult(
        thirdLoginController: ThirdLoginController,
        success: Boolean,
        msg: String,
        codeStr: String,
    ) {
        thirdLoginController.activity.hideLoad()

        if (success) {
            thirdLoginController.activity.accountOperationFinish(thirdLoginController.accountViewModel)
        } else {
            // Code 2201 sends the user to bind a phone number
            if (codeStr == "2201") {
                thirdLoginController.thirdLoginControllerView?.startBindPhone()
            }
        }
        // This runs after either branch, so the message shows on success and on every failure.
        thirdLoginController.activity.toast(msg)
    }

    // Maps a third-party login type to its logo, preferring the view's own logo
    private fun getThirdLogo(type: Int): Int? =
        when (type) {
            // A logo supplied by the view wins. A null logo, or a null view, falls back to the
            // bundled mipmap.
            3 -> thirdLoginControllerView?.wxLoginLogo
                ?: R.mipmap.bgas_ic_template_1_wx

            2 -> thirdLoginControllerView?.qqLoginLogo
                ?: R.mipmap.bgas_ic_template_1_qq

            0 -> thirdLoginControllerView?.hwLoginLogo
                ?: R.mipmap.bgas_ic_template_1_hw

            1 -> thirdLoginControllerView?.xmLoginLogo
                ?: R.mipmap.bgas_ic_template_1_xm

            else -> null
        }
}

/**
 * A null or false isUserAgreementChecked counts as not agreed and shows the agreement dialog
 * first. Login is offered through ToOtherAppDialog only after agreement.
 */
private fun BaseActivity.onThirdLoginClick(thirdLoginController: ThirdLoginController, type: Int, it: View?) {
    if (CheckFastClick.isFastClick()) return


    if (thirdLoginController.accountViewModel.isUserAgreementChecked.value == true) {
        ToOtherAppDialog(thirdLoginController.activity).setConfirmCallback {
            thirdLoginController.loginWithThird(type)
        }.show()
    } else {
        val dialog = AgreementTipDialog()
        dialog.setAgreementListener(object : AgreementListener {
            override fun onCancel() {}

            override fun onConfirm() {
                // Recording agreement here sends later logo clicks straight to ToOtherAppDialog.
                thirdLoginController.accountViewModel.isUserAgreementChecked.value = true
                // dialog.activity is null once the dialog fragment is detached, and then no
                // ToOtherAppDialog appears and login does not start.
                dialog.activity?.let { act ->
                    ToOtherAppDialog(act).setConfirmCallback {
                        thirdLoginController.loginWithThird(type)
                    }.show()
                }
            }
        })
        dialog.show(supportFragmentManager, "agreement")
    }
}
