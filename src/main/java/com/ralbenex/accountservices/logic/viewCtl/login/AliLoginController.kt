/*
 * Builds the one-key login screen on top of the IAli services that ServiceLoaderProvider finds,
 * and turns their token results into account logins. init must run first: it builds or reuses the
 * AliAccountConfig, stores it on AccountConfig, and picks the IAli that later calls use. The
 * layout delegate's onViewCreated wires the back button, the other-login button and a row of
 * third-party icons through initThirdPartPanel. Each icon opens a confirm dialog and then calls
 * AccountViewModel.login, while token callbacks call loginWithToken. On success the flow quits the
 * login view and ends the activity.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.manager.AliAccountConfig
import com.ralbenex.accountservices.manager.IAbstractPnsViewDelegate
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.accountservices.manager.TokenRetData
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import com.ralbenex.accountservices.utils.ToastUtils
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

class AliLoginController {
    /**
     * Set only inside init, to the last service the loader returns; stays null before init, so
     * every ?. call on it is then a no-op.
     */
    internal var ali: IAli? = null

    /**
     * Used by init in place of the built default only when setCustomConfig ran before init.
     */
    private var aliAccountConfig: AliAccountConfig? = null

    private var customIconRetriever: CustomIconRetriever? = null

    /**
     * Must be called before init for the custom icons to appear, since icons are resolved when the
     * login view is created.
     */
    fun setCustomIconRetriever(ctl: CustomIconRetriever) {
        this.customIconRetriever = ctl
    }

    /**
     * Types 0 to 3 each take the retriever's icon and fall back to a bundled mipmap when the
     * retriever or its result is null; any other type gives null, so initThirdPartPanel adds no
     * icon for it.
     */
    private fun getThirdLogo(it: Int): Int? {
        return when (it) {
            3 -> customIconRetriever?.getWXIcon() ?: R.mipmap.bgas_ic_template_1_wx
            2 -> customIconRetriever?.getQQIcon() ?: R.mipmap.bgas_ic_template_1_qq
            1 -> customIconRetriever?.getXMIcon() ?: R.mipmap.bgas_ic_template_1_xm
            0 -> customIconRetriever?.getHWIcon() ?: R.mipmap.bgas_ic_template_1_hw

            else -> null
        }
    }

    internal fun initThirdPartPanel(
        activity: Activity,
        thirdTemplate: LinearLayout,
        tvThirdTitle: TextView,
        accountViewModel: AccountViewModel,
        code: () -> Unit
    ) {
        // Sorting fixes the icon order: an available set {3, 0} adds the type-0 icon first.
        val thirdPartAvailableSet = AccountConfig.getInstance().thirdPartAvailableSet.toSortedSet()
        if (thirdPartAvailableSet.isNotEmpty()) {
            for (type in thirdPartAvailableSet) {
                val thirdLogo = getThirdLogo(type)
                if (thirdLogo != null) {
                    val iv = ImageView(activity)
                    iv.setImageResource(
                        thirdLogo
                    )
                    thirdTemplate.addView(iv)
                    // Padding is in raw pixels, not dp.
                    iv.setPadding(30, 0, 30, 0)
                    iv.setOnClickListener {
                        // Records the tapped type on the view model before the dialog opens, even
                        // when the privacy check then blocks the login.
                        accountViewModel.currentTag = type
                        if (ali?.ifPrivacyChecked == true) {
                            LogUtils.e("rust", "ali?.getIfPrivacyChecked() ${ali?.ifPrivacyChecked} activity $activity")
                            // The dialog and loader attach to the current top activity rather than
                            // to activity; !! throws if none is found.
                            val ms = ActivityUtils.getTopActivity()!!
                            ToOtherAppDialog(ms)
                                .setConfirmCallback {
                                    val d = LoadDialog(ms)
                                    // The loader is hidden as the first step of the login
                                    // callback, whatever the result.
                                    LoadDialogHelper.showLoad(ms, d, false, 0L)
                                    accountViewModel.login { success, msg, code2 ->
                                        LoadDialogHelper.hideLoad(ms, d)
                                        if (success) {
                                            ali?.quitLoginView()
                                            if (activity is BaseActivity)
                                                activity.accountOperationFinish(accountViewModel)
                                            else activity.finish()

                                        } else {
                                            // the account has to bind a phone number first
                                            if (code2 == "2201") {
                                                ali?.quitLoginView()
                                                // code is the toBindPhone callback from init,
                                                // invoked only after the login view is closed.
                                                code.invoke()
                                            } else
                                                ali?.quitLoginView()
                                        }
                                        // Runs for success and failure alike, so msg is shown in
                                        // every case.
                                        ToastUtils.showToast(activity, msg, 0)
                                    }
                                }
                                .show()

                        } else {
                            // Shown when the privacy box is not ticked, and no login is tried.
                            ToastUtils.showToast(activity, "请同意隐私政策和用户协议", 0)
                        }

                    }
                }
            }
        } else {
            tvThirdTitle.visibility = View.GONE
        }
    }

    fun init(
        activity: Activity,
        accountViewModel: AccountViewModel,
        backDrawableRes: Int,
        toBindPhone: () -> Unit
    ): AliLoginController {
        val instance = AccountConfig.getInstance()
        // A custom config set earlier is used as is, so none of the layout, privacy links or
        // colour below is applied to it.
        val config = aliAccountConfig ?: AliAccountConfig().apply {
            setLayout(R.layout.bgas_ali_one_key_login, object : IAbstractPnsViewDelegate {
                override fun onViewCreated(view: View) {
                    // Runs each time the service creates the login view, so the icon row is built
                    // from that view.
                    val layout = view.findViewById<LinearLayout>(R.id.bgas_ll_other)
                    initThirdPartPanel(
                        activity,
                        layout,
                        view.findViewById<TextView>(R.id.bgas_tv_other_title),
                        accountViewModel,
                        toBindPhone
                    )
                    view.findViewById<TextView>(R.id.bgas_btn_other_login).setOnClickListener {
                        // Debounced; it only closes the one-key view and leaves activity open.
                        if (!CheckFastClick.isFastClick()) {
                            ali?.quitLoginView()
                        }
                    }
                    val back = view.findViewById<ImageView>(R.id.bgas_iv_back)
                    back.setImageResource(backDrawableRes)
                    back.setOnClickListener {
                        ali?.quitLoginView()
                    }
                }
            })
            setAppPrivacyOne(
                "《${activity.getString(R.string.bgas_setting_user_agreement_privacy)}》",
                AccountConfig.getInstance().userAgreementUrl
            )
            setAppPrivacyTwo(
                "《${activity.getString(R.string.bgas_setting_privacy_policy)}》",
                AccountConfig.getInstance().privacyUrl
            )
            setAppPrivacyColor(-16777216, R.color.bgas_mem_bg)
        }
        // Stored on the shared AccountConfig instance before any service is set up.
        instance.aliAccountConfig = config
        // Every loaded service is initialized and asked for a token, but the listeners below go
        // through this.ali, which holds the last service.
        for (ali in ServiceLoaderProvider.loadServices(IAli::class.java)) {
            ali.initAli(activity)
            ali.getLoginTokenFromAli()
            this.ali = ali
            ali.setOnTokenGetSuccess { code: Int, data: TokenRetData? ->
                if (data != null)
                    when (code) {
                        1000 -> {
                            // Code 1000 without a token does nothing; with one, msg is toasted for
                            // every result and the activity ends only on success.
                            data.token?.let {
                                accountViewModel.loginWithToken(it) { success, msg ->
                                    ToastUtils.showToast(activity, msg, 0)
                                    if (success) {
                                        this.ali?.quitLoginView()
                                        if (activity is BaseActivity)
                                            activity.accountOperationFinish(accountViewModel)
                                        else
                                            activity.finish()
                                    }
                                }
                            }
                        }

                        // Codes 1002 and 2005 both close the view and finish activity directly,
                        // without accountOperationFinish; other codes are ignored.
                        1002 -> {
                            this.ali?.quitLoginView()
                            activity.finish()
                        }

                        2005 -> {
                            this.ali?.quitLoginView()
                            activity.finish()
                        }
                    }
            }
            ali.setOnTokenGetFail { code: Int, data: TokenRetData? ->
                if (data != null) {
                    // Only 1002 also finishes activity; any other failure closes the view but
                    // keeps activity open.
                    if (code == 1002) {
                        this.ali?.quitLoginView()
                        activity.finish()
                    } else {
                        this.ali?.quitLoginView()
                    }
                }
            }
        }
        return this
    }

    fun setCustomConfig(aliAccountConfig: AliAccountConfig) {
        this.aliAccountConfig = aliAccountConfig
    }

    fun setOnActivityResult(onActivityResult: (Int, Int, Intent?) -> Unit) {
        // Has no effect if init has not set ali yet.
        ali?.setOnActivityResult(onActivityResult)
    }
}
