/*
 * Holds one process-wide instance of the account module's settings and hands its work to two
 * helpers. The companion gives several ways to reach that instance and its context. The instance
 * forwards privacy and company details to a PrivacyAgreementManager, and start-up, activity and
 * update calls to an SdkInitializer built with both. Plain fields hold switches, ids and
 * per-feature configs that the rest of the module reads.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.manager.AliAccountConfig

/**
 * The account module's entry point and settings. The app calls setPrivacyName, init at start-up
 * and initAfterPrivacyAgree once the user agreed to the privacy policy; both hand on to
 * SdkInitializer, the agreement settings to PrivacyAgreementManager.
 */
class AccountConfig private constructor() {

    companion object {
        private val holder = AccountConfig()

        /**
         * Renames the Java getter so it does not clash with the getInstance function below, which
         * has the same JVM signature.
         */
        @get:JvmName("instanceValue")
        val instance: AccountConfig get() = holder

        @JvmStatic
        fun getInstance(): AccountConfig = holder

        /** The application context, set by init. */
        val appContext: Context get() = holder.context

        fun appContext(): Context = holder.context

        fun getContext(): Context = holder.context
    }

    private val privacyManager = PrivacyAgreementManager()
    /**
     * Declared after privacyManager because property initializers run in order and this one
     * receives it.
     */
    private val sdkInitializer = SdkInitializer(this, privacyManager)

    /**
     * Because this is lateinit, reading it, requireContext or the companion's accessors before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    val requireContext: Context get() = context

    var isDebug = false
    var isWatch = false
    var isAccountConnectToServer = true
    var isPlatformSpecific = false
    var isEnableAliOneKeyLogin = false
    /**
     * The literal exceeds Int.MAX_VALUE, so it is a Long; toInt keeps its 32 bits as a signed ARGB
     * int.
     */
    var themeColor: Int = 0xFF5074FF.toInt()
    var app_id = ""
    var clientId = ""

    /** The secret of the one-key login SDK. */
    var aliSer = ""

    val memConfig = MemConfig()
    val moduleConfig = ModuleConfig()
    val loginConfig = LoginConfig()
    val userSettingConfig = UserSettingConfig()
    val systemPermissionConfig = SystemPermissionConfig()
    var aliAccountConfig: AliAccountConfig? = null
    var wxConfig: WXConfig? = null
    var qqConfig: QQConfig? = null

    /** Third parties whose login is on: 0 Huawei, 1 Xiaomi, 2 QQ, 3 WeChat. */
    val thirdPartAvailableSet: MutableSet<Int> = mutableSetOf()

    /**
     * The set ignores a tag that is already on.
     */
    fun turnOnThirdPart(tag: Int) {
        thirdPartAvailableSet.add(tag)
    }

    val remoteConfig: IRemoteConfig? get() = sdkInitializer.getRemoteConfig()

    /**
     * Throws NullPointerException while the privacy manager has no agreement config.
     */
    val agreementConfig: AgreementConfig get() = privacyManager.agreementConfig!!

    val isLocaleLanguageToChinese: Boolean get() = privacyManager.isLocaleLanguageToChinese

    val userAgreementUrl: String get() = privacyManager.userAgreementUrl
    val privacyUrl: String get() = privacyManager.privacyUrl
    val personalInfoListUrl: String get() = privacyManager.personalInfoListUrl
    val thirdPartShareUrl: String get() = privacyManager.thirdPartShareUrl

    /**
     * Returns this so calls can be chained.
     */
    fun setPrivacyName(name: String): AccountConfig {
        privacyManager.setPrivacyName(name)
        return this
    }

    fun setCompany(companyName: String, signContractName: String, email: String, memServiceList: List<String>): AccountConfig {
        privacyManager.setCompany(companyName, signContractName, email, memServiceList)
        return this
    }

    /**
     * Both callbacks default to null, and all three arguments go to the SdkInitializer as given.
     */
    fun init(
        context: Context,
        queryRemoteConfigResult: ((Boolean) -> Unit)? = null,
        queryGoodReputationResult: ((String) -> Unit)? = null
    ) {
        sdkInitializer.init(context, queryRemoteConfigResult, queryGoodReputationResult)
    }

    fun initAfterPrivacyAgree(application: Application) {
        sdkInitializer.initAfterPrivacyAgree(application)
    }

    fun activityInit(activity: Activity) {
        sdkInitializer.activityInit(activity)
    }

    fun checkAppUpdate(activity: ComponentActivity, isShowDialog: Boolean, callback: (Boolean) -> Unit) {
        sdkInitializer.checkAppUpdate(activity, isShowDialog, callback)
    }
}

/**
 * Activity classes set by the app; each stays null until set.
 */
class LoginConfig {
    var loginActivity: Class<out Activity>? = null
    var bindPhoneActivity: Class<out Activity>? = null
}

class UserSettingConfig {
    var settingActivity: Class<out Activity>? = null
}

class SystemPermissionConfig {
    var permissionActivity: Class<out Activity>? = null
}

class WXConfig(val appID: String, val appSecret: String)

class QQConfig(val appID: String)
