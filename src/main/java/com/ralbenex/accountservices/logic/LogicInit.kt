/*
 * Runs account startup work for an activity and decides whether an app update check applies.
 * init(activity) starts a coroutine tied to the activity's lifecycle. It queries user info and
 * stops there on watch devices. Otherwise it may manage the uninstall menu discount, then queries
 * membership state. After three seconds, if no one is logged in, it asks each loaded IAli service
 * to accelerate its login page. checkUpdateApp skips Huawei-pay and Google-channel builds.
 * Otherwise it keeps one UpdateDelegate bound to an activity and compares the remote version with
 * the installed version code on an IO thread.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.AppUtils

class LogicInit : IInit {

    /**
     * Shared by successive checkUpdateApp calls; holds the delegate created for one activity and
     * is cleared when that activity is destroyed.
     */
    private var updateDelegate: UpdateDelegate? = null


    override fun init(context: Context) {

    }




    override fun init(activity: Activity) {
        // Only a ComponentActivity has a lifecycleScope, so any other activity gets no startup
        // work at all.
        if (activity !is ComponentActivity) return

        activity.lifecycleScope.launch {
            // user info
            AccountManagerDispatcherV2.getInstance().queryUserInfo()

            // On watch devices only the user info query runs; the discount, membership and
            // login-page steps are skipped.
            if (AccountConfig.getInstance().isWatch) return@launch

            // uninstall menu discount
            AccountConfig.getInstance().remoteConfig?.let {
                if (it.isQueryAppConfig) {
                    UninstallMenuDiscount.autoManageUninstallMenuDiscount()
                }
            }

            // mem state
            AccountManagerDispatcherV2.getInstance().queryMemState()

            // ali
            try {
                // Because the coroutine lives in lifecycleScope, destroying the activity during
                // this wait cancels it before the login check.
                delay(3000)
                if (! Login.getInstance().isLogin()) {
                    // Every registered IAli implementation is called; if none is registered the
                    // loop does nothing.
                    val ali = ServiceLoaderProvider.loadServices(IAli::class.java)
                    for (i in ali) {
                        i.accelerateLoginPage()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    override fun needAgreePrivacyInit(application: Application?) {

    }

    override fun requestRemoteConfig(isSuccess: Boolean) {


        // Runs on the main thread whatever isSuccess is, and is not tied to any lifecycle.
        GlobalScope.launch (Dispatchers.Main){
            UninstallMenuDiscount.autoManageUninstallMenuDiscount()
        }
    }

    override fun checkUpdateApp(
        activity: ComponentActivity,
        isShowDialog: Boolean,
        data: (Boolean) -> Unit
    ): Boolean {

        /// has hw pay, so return
        if (AccountConfig.getInstance().moduleConfig.hasHuaweiPay()) {
            AsLog.loge("as has hw, so return goto hw check ")

            // False tells the caller this module started no check; every other path below returns
            // true.
            return false
        }


        if (AccountConfig.getInstance().agreementConfig.isGoogle) {
            AsLog.loge("is google channel. so return ")
            return false
        }

        AsLog.loge("as check version ")

        if (updateDelegate == null) {
            val delegate = UpdateDelegate(activity)
            updateDelegate = delegate
            // The identity check stops an older activity's ON_DESTROY from clearing a delegate
            // that belongs to a newer one.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && updateDelegate === delegate) {
                    updateDelegate = null
                }
            })
        }
        // When the delegate reports a check already in progress, no second request is launched and
        // the caller still gets true.
        if (updateDelegate?.changeIfProgressing() == true) {
            return true
        }

        // Runs on Dispatchers.IO, so data and start(model) are called from a background thread.
        activity.lifecycleScope.launch (Dispatchers.IO) {
            (updateDelegate?.checkUpdate())?.let { model ->


                if ((model.data?.isUpdate == 1)) {

                    // lastVersion goes through toInt(); a missing value becomes 0, which can never
                    // exceed the installed code and so reports false. With lastVersion 105 and
                    // installed code 104, data(true) is sent.
                    val latestVersion = model.data?.lastVersion?.toInt()?:0


                    if (latestVersion > AppUtils.getAppVersionCode()) {
                        data(true)
                        if (isShowDialog) {
                            updateDelegate?.start(model)

                        }
                    } else {
                        data(false)
                    }

                } else {
                    data(false)
                }
            }?:data(false)

        }
        return true
    }
}
