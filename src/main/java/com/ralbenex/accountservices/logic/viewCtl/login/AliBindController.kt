/*
 * Drives phone-number binding through a one-key auth service loaded via ServiceLoaderProvider.
 * Unless setCustomConfig supplied a config, init builds a bind-specific one and writes it into the
 * AccountConfig singleton. It then starts each loaded IAli and routes its token callbacks to
 * handleTokenResult or handleTokenGetFail. A good token goes to AccountViewModel, which either
 * binds and logs in or only binds. The result handlers then show the returned tip, end the
 * activity and close the auth view.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.manager.AliAccountConfig
import com.ralbenex.accountservices.manager.IAbstractPnsViewDelegate
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.accountservices.manager.TokenRetData
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import com.ralbenex.accountservices.utils.ToastUtils
import com.ralbenex.commonbase.base.act.BaseActivity

class AliBindController {

    /**
     * Holds the last service started in init; while it is null, every quitLoginView call in this
     * class does nothing.
     */
    var ali: IAli? = null

    private var aliAccountConfig: AliAccountConfig? = null

    /**
     * Only takes effect if called before init, since init reads this field once.
     */
    fun setCustomConfig(aliAccountConfig: AliAccountConfig){
        this.aliAccountConfig = aliAccountConfig
    }

    fun init(
        activity: Activity,
        accountViewModel: AccountViewModel,
        backDrawableRes: Int,
        isBindAfterLogin: Boolean
    ) {
        val accountConfig = AccountConfig.getInstance()
        // The default config reuses the one-key login layout but hides its other-login section. It
        // gives that section's button a bind-specific label, and wires that button and the back
        // arrow to close the auth view.
        accountConfig.aliAccountConfig = aliAccountConfig ?: AliAccountConfig().apply {
            setLayout(R.layout.bgas_ali_one_key_login, object : IAbstractPnsViewDelegate {
                override fun onViewCreated(view: View) {
                    val tvOther = view.findViewById<LinearLayout>(R.id.bgas_ll_other)
                    tvOther.visibility = View.GONE
                    val otherTitle = view.findViewById<TextView>(R.id.bgas_tv_other_title)
                    otherTitle.visibility = View.GONE

                    val tvBtn = view.findViewById<TextView>(R.id.bgas_btn_other_login)
                    tvBtn.text = "绑定其他手机号码"
                    tvBtn.setOnClickListener {
                        quitLoginOnClick(it)
                    }
                    val back = view.findViewById<ImageView>(R.id.bgas_iv_back)
                    back.setImageResource(backDrawableRes)
                    back.setOnClickListener {
                        quitLoginOnBackClick(it)
                    }
                }
            })

            setLogBtnText("本机号码一键绑定")

            setAppPrivacyOne(
                "《" + activity.getString(R.string.bgas_setting_user_agreement_privacy) + "》", AccountConfig.getInstance().userAgreementUrl
            )

            setAppPrivacyTwo(
                "《" + activity.getString(R.string.bgas_setting_privacy_policy) + "》", AccountConfig.getInstance().privacyUrl
            )

            setAppPrivacyColor(Color.BLACK, R.color.bgas_mem_bg)
        }

        // If no implementation is found, the loop below does nothing and ali stays null.
        val aliDate = ServiceLoaderProvider.loadServices(IAli::class.java)

        aliDate.forEach {
            it.initAli(activity)
            it.getLoginTokenFromAli()
            ali = it
            it.setOnTokenGetSuccess { i, tokenRetData ->
               handleTokenResult(activity, isBindAfterLogin, accountViewModel, i, tokenRetData)
            }

            it.setOnTokenGetFail { i, tokenRetData ->
                handleTokenGetFail(activity,i,tokenRetData)
            }
        }
    }

    private fun handleTokenGetFail(activity: Activity,i: Int,tokenRetData: TokenRetData?){
        AsLog.loge1("AliBindController", "onTokenGetFail code = $i")
        // With a null tokenRetData only the log line above runs. Code 1002 also finishes the
        // activity, and any other code just closes the auth view.
        tokenRetData?.run {
            when (i) {
                1002 -> {
                    activity.finish()
                    ali?.quitLoginView()

                }

                else -> {
                    ali?.quitLoginView()
                }
            }
        }
    }

    private fun handleTokenResult(
        activity: Activity,
        isBindAfterLogin: Boolean,
        accountViewModel: AccountViewModel,
        i: Int,
        tokenRetData: TokenRetData?
    ) {
        tokenRetData?.run {
            // Only code 1000 with a non-null token reaches the view model. Codes 1002 and 2005
            // finish the activity and close the view, and any other code is ignored.
            when (i) {
                1000 -> {
                    token?.run {
                        // isBindAfterLogin chooses bindPhoneAndLogin over bindPhone; both report
                        // isSuccess and a tip string back to the matching handler.
                        if (isBindAfterLogin) {
                            accountViewModel.bindPhoneAndLogin(this){ isSuccess, errTip ->
                                handleLoginErrorTip(activity, isSuccess, accountViewModel, errTip)
                            }
                        } else {
                            accountViewModel.bindPhone(this){ isSuccess, errTip->
                                handleBindErrorTip(activity,isSuccess,accountViewModel,errTip)
                            }
                        }
                    }

                }

                1002 -> {
                    activity.finish()
                    ali?.quitLoginView()

                }
                2005 -> {
                    activity.finish()
                    ali?.quitLoginView()
                }
                else -> {}
            }
        }
    }

    private fun handleLoginErrorTip(activity: Activity, isSuccess: Boolean, accountViewModel: AccountViewModel , errTip: String) {
        // The tip is shown whether or not the call succeeded, and the auth view is closed on both
        // paths.
        ToastUtils.showToast(activity,errTip,0)
        if (isSuccess) {
            // Only a BaseActivity is handed the view model through accountOperationFinish; any
            // other activity is simply finished.
            if (activity is BaseActivity){
                activity.accountOperationFinish(accountViewModel)
            }else {
                activity.finish()
            }
            ali?.quitLoginView()
        } else {
            activity.finish()
            ali?.quitLoginView()
        }
    }

    private fun handleBindErrorTip(activity: Activity, isSuccess: Boolean, accountViewModel: AccountViewModel , errTip: String) {
        ToastUtils.showToast(activity,errTip,0)
        if (isSuccess) {
            if (activity is BaseActivity){
                // Unlike the login handler, this passes 890 as the extra argument to
                // accountOperationFinish.
                activity.accountOperationFinish(accountViewModel, 890)
            }else {
                activity.finish()
            }
            ali?.quitLoginView()
        } else {
            activity.finish()
            ali?.quitLoginView()
        }
    }

    /**
     * Taps that CheckFastClick reports as too quick are ignored, so a rapid repeat does not call
     * quitLoginView again.
     */
    private fun quitLoginOnClick(view: View) {
        if (!CheckFastClick.isFastClick()) {
            ali?.quitLoginView()
        }
    }

    /**
     * Same guard as quitLoginOnClick, used by the back arrow in the custom layout.
     */
    private fun quitLoginOnBackClick(view: View) {
        if (!CheckFastClick.isFastClick()) {
            ali?.quitLoginView()
        }
    }

}
