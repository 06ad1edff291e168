/*
 * Implements the IInit hooks for the Weixin platform. init(Context) only logs and calls
 * turnOnThirdPart on the AccountConfig singleton. needAgreePrivacyInit does the real work: it
 * passes the app ID and secret from AccountConfig's wxConfig to Umeng's PlatformConfig and sets
 * the file-provider authority. It then checks that the host app's manifest declares
 * wxapi.WXEntryActivity and wxapi.WXPayEntryActivity under its own package, and that both classes
 * load. Any missing piece stops startup with an IllegalStateException. checkUpdateApp and
 * requestRemoteConfig only forward to the interface defaults.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity

import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.utils.AsLog
import com.umeng.socialize.PlatformConfig

class WXInit : IInit {
    override fun init(context: Context) {
        AsLog.loge("WXInit init")
        AccountConfig.getInstance().turnOnThirdPart(3)
    }

    /**
     * Logs only; no activity-scoped setup happens here.
     */
    override fun init(activity: Activity) {
        AsLog.loge("WXInit activity init")
    }

    override fun checkUpdateApp(
        activity: ComponentActivity,
        force: Boolean,
        callback: (Boolean) -> Unit,
    ): Boolean {
        // Adds no behaviour: it delegates to the IInit default with the same arguments and returns
        // that result, as requestRemoteConfig below does.
        return super.checkUpdateApp(activity, force, callback)
    }

    override fun requestRemoteConfig(force: Boolean) {
        super.requestRemoteConfig(force)
    }

    /**
     * Returns true when Class.forName can load the name, which also runs the class's static
     * initializer. Only ClassNotFoundException maps to false, so other loading errors propagate to
     * the caller.
     */
    fun isClassExists(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun needAgreePrivacyInit(application: Application?) {
        AsLog.loge("WXInit needAgreePrivacyInit")
        // When wxConfig is null nothing below runs, so the manifest and class checks are skipped
        // as well.
        AccountConfig.getInstance().wxConfig?.let {
            PlatformConfig.setWeixin(it.appID, it.appSecret)
            PlatformConfig.setWXFileProvider("${application?.packageName}.fileprovider")

            application?.let { app ->
                val packageName = app.packageName
                // Names are fixed under the wxapi subpackage and compared exactly against
                // ActivityInfo.name. For example, package com.example.app expects
                // com.example.app.wxapi.WXEntryActivity and
                // com.example.app.wxapi.WXPayEntryActivity.
                val entryActivityClass = "$packageName.wxapi.WXEntryActivity"
                val payEntryActivityClass = "$packageName.wxapi.WXPayEntryActivity"
                try {
                    val pm: PackageManager = app.packageManager
                    // GET_ACTIVITIES is required for info.activities to be filled in; without it
                    // the list is null and both checks fail.
                    val info = pm.getPackageInfo(
                        packageName,
                        PackageManager.GET_ACTIVITIES
                    )
                    var entryActivityFound = false
                    var payEntryActivityFound = false
                    // If activities is null the loop is skipped, both flags stay false and the
                    // entry check below throws first.
                    info.activities?.forEach { activityInfo ->
                        if (activityInfo.name == entryActivityClass) {
                            entryActivityFound = true
                        }
                        if (activityInfo.name == payEntryActivityClass) {
                            payEntryActivityFound = true
                        }
                    }
                    // The manifest is checked before the classes, and the entry activity before
                    // the pay one, so only the first missing piece is reported.
                    if (!entryActivityFound) {
                        val errorMsg = "WXEntryActivity not found in manifest! Please add $entryActivityClass to your AndroidManifest.xml"
                        AsLog.loge(errorMsg)
                        throw IllegalStateException(errorMsg)
                    }
                    if (!payEntryActivityFound) {
                        val errorMsg = "WXPayEntryActivity not found in manifest! Please add $payEntryActivityClass to your AndroidManifest.xml"
                        AsLog.loge(errorMsg)
                        throw IllegalStateException(errorMsg)
                    }

                    // 检查类是否存在
                    if (!isClassExists(entryActivityClass)) {
                        val errorMsg = "WXEntryActivity class does not exist: $entryActivityClass, Please create it and inherit BaseWXEntryActivity\""
                        AsLog.loge(errorMsg)
                        throw IllegalStateException(errorMsg)
                    }
                    AsLog.logi("WXEntryActivity class exists: $entryActivityClass")

                    if (!isClassExists(payEntryActivityClass)) {
                        val errorMsg = "WXPayEntryActivity class does not exist: $payEntryActivityClass, Please create it and inherit BaseWXPayEntryActivity"
                        AsLog.loge(errorMsg)
                        throw IllegalStateException(errorMsg)
                    }
                    AsLog.logi("WXPayEntryActivity class exists: $payEntryActivityClass")


                    AsLog.loge("WXEntryActivity found: $entryActivityClass  and WXPayEntryActivity found: $payEntryActivityClass")
                } catch (e: PackageManager.NameNotFoundException) {
                    val msg = "Package not found when checking WXEntryActivity configuration"
                    AsLog.loge(msg)
                    throw IllegalStateException(msg, e)
                }
            }

        }
    }
}
