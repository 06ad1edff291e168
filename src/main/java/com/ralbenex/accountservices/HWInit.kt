/*
 * Plugs platform setup into IInit through the JosApps client for update checks and app
 * initialization. init(Context) only sets AccountConfig flags. init(Activity) starts JosApps with
 * default account parameters. On a ComponentActivity, init(Activity) then launches lifecycle-bound
 * coroutines that attach the account dispatcher, log in silently and restore state, and that
 * separately await the VIP-without-login dialog check. checkUpdateApp hands a Callback to the
 * update client. Its onUpdateInfo reads the result extras, shows the update dialog when upgrade
 * info is present, reports the outcome through the lambda, and ends the process if a forced update
 * was cancelled.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.logic.purchase.PurchaseKit
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

class HWInit : IInit {
    companion object {
        const val TAG = "HWInit"
    }

    /**
     * Returns true as soon as the query starts; the real answer arrives later through callback,
     * which gets true only when upgrade info came back.
     */
    override fun checkUpdateApp(activity: ComponentActivity, isShowDialog: Boolean, callback: (Boolean) -> Unit): Boolean {

        val appUpdateClient = JosApps.getAppUpdateClient(activity)
        AsLog.loge1(TAG, "checkUpdateApp: ")
        appUpdateClient.checkAppUpdate(activity, object : Callback(activity, isShowDialog,callback) {

        })

        return true
    }

    open class Callback(context: Context, isShowDialog: Boolean,val callback: (Boolean) -> Unit) : CheckUpdateCallBack {
        /**
         * Held weakly so a pending update query does not keep the activity alive; if it has been
         * collected, the dialog is skipped.
         */
        private val mContextWeakReference: WeakReference<Context> = WeakReference<Context>(context)
        /**
         * 查询结果通知回调
         *
         * @param intent 查询更新完成通知
         * 有查询更新的结果内容
         *
         * 参数定义：
         * intent.getIntExtra("status", -99); 更新状态
         *
         * rtnCode = intent.getIntExtra("failcause", -99);
         *
         * rtnMessage = intent.getStringExtra("failreason");
         *
         * boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
         * 判断强更时用户是否取消下载,
         *
         * 有新版本时，可获得新版本的信息 （ApkUpgradeInfo类型）：
         * ApkUpgradeInfo info = (ApkUpgradeInfo) intent.getSerializableExtra("updatesdk_update_info");
         */
        override fun onUpdateInfo(intent: Intent?) {
            // A null intent returns without invoking callback, so the caller never hears back.
            if (intent == null) {
                return
            }
            // -99 is the fallback when the extra is absent.
            val status = intent.getIntExtra("status", -99)
            AsLog.logi(TAG, "check update status is:$status")
            val rtnCode: Int = intent.getIntExtra("failcause", -99)
            val rtnMessage: String? = intent.getStringExtra("failreason")
            val isExit: Boolean = intent.getBooleanExtra("compulsoryUpdateCancel", false)
            AsLog.logi(TAG, "rtnCode = $rtnCode" + "rtnMessage = " + rtnMessage)
            val info: Serializable? = intent.getSerializableExtra("updatesdk_update_info")
            // Only an ApkUpgradeInfo payload counts as a new version; a missing payload or any
            // other Serializable goes to the false branch.
            if (info is ApkUpgradeInfo) {
                val context: Context? = mContextWeakReference.get()
                if (context != null) {
                    JosApps.getAppUpdateClient(context).showUpdateDialog(context, info as ApkUpgradeInfo, false)
                }
                AsLog.logi(TAG, "check update success and there is a new update")
                // Reported as true even when the context was gone and no dialog was shown.
                callback(true)
            } else {
                callback(false)
            }
            AsLog.logi(TAG, "check update isExit=$isExit")
            // This runs after callback, so the caller is notified before the process ends on a
            // cancelled forced update.
            if (isExit) {
                exitProcess(0)
            }
        }

        override fun onMarketInstallInfo(intent: Intent) {
        }

        override fun onMarketStoreError(i: Int) {
        }

        override fun onUpdateStoreError(i: Int) {
        }

    }

    override fun needAgreePrivacyInit(application: Application?) {
    }

    override fun requestRemoteConfig(force: Boolean) {
        // Defers entirely to the IInit default.
        super.requestRemoteConfig(force)

    }

    override fun init(activity: Activity) {
        AsLog.loge1(TAG, "init: activity ${ TAG}")
        // The JosApps client is initialized with the default account auth parameters, wrapped in
        // AppParams.
        val param: AccountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM
        val appParams: AppParams = AppParams(param)
        JosApps.getJosAppsClient(activity).init(appParams)
                .addOnSuccessListener { }
                .addOnFailureListener { }

        // Only a ComponentActivity has a lifecycleScope; any other activity skips login and the
        // purchase check, and both coroutines are cancelled with the activity's lifecycle.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                // These three calls run in sequence in one coroutine, so the dispatcher is
                // attached to the activity before the silent login and the restore.
                AccountManagerDispatcherV2.getInstance().attach(activity)
                AccountManagerDispatcherV2.getInstance().silentLogin(0)
                AccountManagerDispatcherV2.getInstance().restoreMem()
            }

        }

       if(activity is ComponentActivity){
           activity.lifecycleScope.launch {
               // The destroyed check happens only at launch; after that, the await is bound to
               // lifecycleScope.
               if (!activity.isDestroyed)
                   PurchaseKit.ifCurVipButNoLoginShowDialog(activity = activity).await()
           }
        }

    }

    /**
     * Context-level setup only changes AccountConfig and does not touch JosApps.
     */
    override fun init(context: Context) {

        AsLog.loge1(TAG, "init: HWInit")
        AccountConfig.getInstance().turnOnThirdPart(0)
        AccountConfig.getInstance().isPlatformSpecific = true

    }
}
