/*
 * Runs the SDK start-up in two guarded phases. init runs once per instance; it needs an
 * Application context and a privacy name already set, then prepares MMKV storage, service-loaded
 * IInit modules, analytics, purchase providers, the agreement config, remote config (skipped when
 * host.isWatch) and the native library. initAfterPrivacyAgree also runs once and must follow init;
 * it releases any grade dialog deferred by the remote callback, notifies modules of consent and
 * records the device model. Two AtomicBooleans gate the phases, and startGradeDialogTask carries
 * the deferred dialog from the first phase to the second.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.datastore.impl.MMKVDataMeter
import com.ralbenex.accountservices.grade.GradeHelper
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.IPurchasePayProxy
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import com.ralbenex.analytics.AnalyticsHelp
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class SdkInitializer(
    private val host: AccountConfig,
    private val privacyManager: PrivacyAgreementManager,
) {
    private val isInitSdk = AtomicBoolean(false)
    private val isPrivacyAgreed = AtomicBoolean(false)
    private var remoteConfigImpl: IRemoteConfig? = null
    private var startGradeDialogTask: (() -> Unit)? = null

    fun init(
        context: Context,
        queryRemoteConfigResult: ((Boolean) -> Unit)? = null,
        queryGoodReputationResult: ((String) -> Unit)? = null
    ) {
        // Only the first call proceeds; the flag is set before any check below, so a call that
        // throws later still blocks every retry.
        if (!isInitSdk.compareAndSet(false, true)) return
        AsLog.loge("start as init ")
        // A non-Application context fails require and throws IllegalArgumentException.
        val application = context.applicationContext as? Application
            ?: run {
                require(false) {
                    "AccountConfig.init() requires an Application context"
                }
                return
            }
        // Throws if setPrivacyName was not called earlier.
        val privacyName = privacyManager.requirePrivacyName()!!
        host.context = application
        initStorage(application)
        initModules(application)
        AnalyticsHelp.init(application)
        initPurchase()
        // Must stay before initRemoteConfig, which reads agreementConfig with !! and would throw
        // if the config were not built yet.
        privacyManager.initAgreement(application, privacyName)
        if (!host.isWatch) {
            initRemoteConfig(privacyName, queryRemoteConfigResult, queryGoodReputationResult)
        }
        JniLib.openNative(application)
        AsLog.loge("init success ")
    }

    fun getRemoteConfig(): IRemoteConfig? {
        return remoteConfigImpl
    }

    private fun initModules(appCtx: Application) {
        ServiceLoaderProvider.loadServices<IInit>().forEach { iInit ->
            iInit.init(appCtx)
        }
    }

    private fun initPurchase() {
        val moduleConfig = host.moduleConfig
        ServiceLoaderProvider.loadServices<IPurchase>().forEach { purchase ->
            AsLog.loge("load purchase init ${purchase.getPurchaseClass()}")
            PurchaseManager.init(purchase)
            // A current value of 1 is replaced by the provider's class, and any other value is
            // OR-ed with it: starting at 1 with providers returning 2 then 4 gives 2, then 2 or 4
            // = 6.
            moduleConfig.purchaseClass =
                if (moduleConfig.purchaseClass == 1) {
                    purchase.getPurchaseClass()
                } else {
                    moduleConfig.purchaseClass or purchase.getPurchaseClass()
                }
        }
        // Each pay proxy is handed to the PurchaseUtil singleton together with the same
        // moduleConfig updated above, after a fixed legend of labels and pay type numbers is
        // logged.
        ServiceLoaderProvider.loadServices<IPurchasePayProxy>().forEach { payProxy ->
            AsLog.logue(
                "oppo->4",
                "huawei->7",
                "xiaomi->3",
                "vivo->5",
                "ali->1",
                "wx->2",
            )
            AsLog.loge("load purchase init ${payProxy.getPurchasePayType()}")
            PurchaseUtil.getInstance().init(payProxy, moduleConfig)
        }
    }

    private fun initRemoteConfig(
        privacyName: String,
        queryRemoteConfigResult: ((Boolean) -> Unit)? = null,
        queryGoodReputationResult: ((String) -> Unit)? = null
    ) {
        val privacyConfig = privacyManager.agreementConfig!!
        val isLanguageToChinese = privacyManager.isLocaleLanguageToChinese
        // Only the first loaded IRemoteConfig is used; with none, getRemoteConfig keeps returning
        // null.
        val remoteConfigImpl = ServiceLoaderProvider.loadServices<IRemoteConfig>().firstOrNull()
        remoteConfigImpl?.let { controlConfig ->
            AsLog.loge("load remote config init ")
            this.remoteConfigImpl = controlConfig
            AsLog.loge("channel is ${privacyConfig.channel} ")
            controlConfig.init(
                privacyName,
                privacyConfig.channel,
                isLanguageToChinese,
                ProcessLifecycleOwner.get().lifecycleScope
            ) {
                AsLog.loge("request remote config success $it")
                try {
                    // Only non-empty lists overwrite memConfig, as fresh ArrayList copies; null or
                    // empty lists leave the previous values in place.
                    val memConfig = host.memConfig
                    if (!controlConfig.hwSubPds.isNullOrEmpty()) {
                        AsLog.loge("has sub pd config")
                        memConfig.subProductIdList =
                            controlConfig.hwSubPds?.let { it1 -> ArrayList(it1) }
                    }
                    if (!controlConfig.hwPrePds.isNullOrEmpty()) {
                        AsLog.loge("has per pd config")
                        memConfig.perProductIdList =
                            controlConfig.hwPrePds?.let { it1 -> ArrayList(it1) }
                    }
                    if (!controlConfig.hwAllPds.isNullOrEmpty()) {
                        memConfig.allProductIdList =
                            controlConfig.hwAllPds?.let { it1 -> ArrayList(it1) }
                    }
                } catch (e: Exception) {
                    // Failures while copying are printed and swallowed, so the module
                    // notifications and the caller's callback below still run.
                    e.printStackTrace()
                }
                ServiceLoaderProvider.loadServices<IInit>().forEach { iInit ->
                    iInit.requestRemoteConfig(it)
                }
                queryRemoteConfigResult?.invoke(it)
            }
            controlConfig.initGoodReputation(
                privacyName,
                ProcessLifecycleOwner.get().lifecycleScope
            ) { goodReputationResult ->
                val result = GradeHelper.initRemoteIsShowGrade(goodReputationResult)
                // When the premise holds and consent is already given, the dialog starts at once;
                // otherwise the start is stored for initAfterPrivacyAgree, and a later callback
                // replaces any start stored earlier.
                if (GradeHelper.assertAutoStartPremise(result)) {
                    if (isPrivacyAgreed.get()) {
                        GradeHelper.startGradeDialogTask(host.requireContext, result)
                    } else {
                        // Deferred until the user agrees to the privacy policy
                        startGradeDialogTask = { GradeHelper.startGradeDialogTask(host.requireContext, result) }
                    }
                }
                AsLog.loge("request good reputation success ")
                // A null result reaches the caller as an empty string.
                queryGoodReputationResult?.invoke(goodReputationResult ?: "")
            }
        }
    }

    private fun initStorage(appCtx: Application) {
        // MMKV must be initialized before the MMKV-backed meter is installed and used.
        MMKV.initialize(appCtx)
        AccountDataMeter.init(MMKVDataMeter())
    }

    /**
     * Forwards the activity to every IInit module; there is no once-guard, so each call repeats
     * this.
     */
    fun activityInit(activity: Activity) {
        AsLog.loge("activity init")
        ServiceLoaderProvider.loadServices<IInit>().forEach { iInit ->
            iInit.init(activity)
        }
    }

    fun checkAppUpdate(
        activity: ComponentActivity,
        isShowDialog: Boolean,
        callback: (Boolean) -> Unit
    ) {
        AsLog.loge("checkAppUpdate")
        // Stops at the first module that returns true; modules are asked in load order, and this
        // method never calls callback itself.
        ServiceLoaderProvider.loadServices<IInit>().forEach { iInit ->
            if (iInit.checkUpdateApp(activity, isShowDialog, callback)) return
        }
    }

    fun initAfterPrivacyAgree(application: Application) {
        // The consent flag is set before the order check, so a call made before init throws
        // IllegalStateException, and later calls return early without running the steps below.
        if (!isPrivacyAgreed.compareAndSet(false, true)) return
        if (!isInitSdk.get()) {
            check(false) {
                "Call order incorrect, please call init() first!!!!"
            }
            return
        }
        // Starts the grade dialog deferred by the remote callback, if one was stored.
        startGradeDialogTask?.invoke()
        ServiceLoaderProvider.loadServices<IInit>().forEach { iInit ->
            iInit.needAgreePrivacyInit(application)
        }
        JniLib.agreeToPrivacy(application)
        AccountDataMeter.apply {
            // The device model is saved only on the first or fourth app entry and only if none is
            // stored; for example, manufacturer Acme with model " X 200 " is saved as Acme|X200,
            // since all whitespace is removed.
            if (enterAppCount == 1 || enterAppCount == 4) {
                if (deviceModel.isNullOrEmpty()) {
                    saveDeviceModel("${Build.MANUFACTURER}|${Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: ""}")
                }
            }
        }
        AsLog.logue(
            "mac->${AccountDataMeter.macAddress}",
            "androidID->${AccountDataMeter.androidID}",
            "deviceModel->${AccountDataMeter.deviceModel}"
        )
        AsLog.loge("init after agree privacy")
    }
}
