/*
 * Routes account operations to either an optional platform-specific manager found through the
 * service loader or a normal manager that is always created. Tag-based methods send a call to the
 * platform manager only when the caller's tag equals that manager's tag; otherwise the normal
 * manager, or the SDK manager it returns for the tag, handles it. Some queries also check
 * AccountConfig's isAccountConnectToServer flag or the token in AccountDataMeter to choose a
 * route. attach and detach reach both managers. One shared instance is handed out by the
 * companion's getInstance.
 */
package com.ralbenex.accountservices.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.moudle.v2.SubStateData
import com.ralbenex.accountservices.servicesV2.UserServicesV2
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import kotlin.jvm.Volatile

/**
 * The private constructor means instances come only from getInstance in the companion.
 */
class AccountManagerDispatcherV2 private constructor() {
    private val platformSpecificAccountManager: IPlatformSpecificIAccountManagerV2?
    private val normalAccountManager: NormalIAccountManagerV2

    init {
        // Only the first non-null loaded service is kept. With none, this stays null and every
        // platform branch below is skipped.
        platformSpecificAccountManager =
            ServiceLoaderProvider.loadServices(IPlatformSpecificIAccountManagerV2::class.java)
                .filterNotNull().firstOrNull()
        normalAccountManager = NormalIAccountManagerV2()
    }

    fun attach(activity: ComponentActivity) {
        platformSpecificAccountManager?.attach(activity)
        normalAccountManager.attach(activity)
    }

    suspend fun bindPhone(
        phoneNumber: String? = null,
        verificationCode: String? = null,
        token: String? = null
    ): ResultModel {
        // A token takes precedence. Without one, both phone number and code are required, and
        // ResultModel.DEFAULT is returned if either is missing.
        token?.let { return normalAccountManager.bindPhone(it) }
        return phoneNumber?.let { phone ->
            verificationCode?.let { code ->
                normalAccountManager.bindPhone(phone, code)
            } ?: ResultModel.DEFAULT
        } ?: ResultModel.DEFAULT
    }

    suspend fun bindPhoneAndLogin(
        tag: Int,
        phoneNumber: String? = null,
        verificationCode: String? = null,
        token: String? = null
    ): ResultModel =
        getTargetManager(tag)?.run {
            // Without a token, the phone and code overload is called even if either value is null.
            // A tag with no manager yields ResultModel.DEFAULT.
            token?.let { bindPhoneAndLogin(it) } ?: bindPhoneAndLogin(
                phoneNumber,
                verificationCode
            )
        } ?: ResultModel.DEFAULT


    suspend fun bindThirdPart(tag: Int): ResultModel {
        AsLog.loge("bindThirdPart!!! tag:$tag")

        val platformManager = platformSpecificAccountManager
        // This uses the same tag test as login: only a present platform manager with a matching
        // tag handles the bind, and a null result from it becomes ResultModel.DEFAULT.
        if (platformManager == null || platformManager.tag != tag) {
            return normalAccountManager.bindThirdPart(tag)
        }
        return platformManager.bind() ?: ResultModel.DEFAULT
    }

    fun detach() {
        platformSpecificAccountManager?.detach()
        normalAccountManager.detach()
    }

    /**
     * Evaluates to null when no platform manager was loaded.
     */
    suspend fun directPlatformLogin() =
        platformSpecificAccountManager?.login()

    suspend fun getBindStatus(): BindModel? =
        AccountDataMeter.token?.run {
            UserServicesV2.getBindStatus().getOrNull()
        }

    fun getOpenId(): String? = platformSpecificAccountManager?.openID

    fun getTargetManager(tag: Int): IAccountManagerV2? {
        return when (tag) {
            // When the platform manager is absent, this branch value is null and never equals an
            // Int tag, so the else branch is taken.
            platformSpecificAccountManager?.tag -> platformSpecificAccountManager
            else -> normalAccountManager.getSDKManager(tag)
        }
    }


    suspend fun getVerificationCode(
        sendCodeSceneType: Int,
        account: String,
        mobileCode: String = "86"
    ): ResultModel = normalAccountManager.sendMobileCode(account, sendCodeSceneType, mobileCode)

    suspend fun login(platformTag: Int): ResultModel {
        AsLog.loge("login: $platformTag")
        val platformManager = platformSpecificAccountManager
        if (platformManager == null || platformManager.tag != platformTag) {
            return normalAccountManager.login(platformTag)
        }
        return platformManager.login() ?: ResultModel.DEFAULT
    }

    suspend fun loginWithPassword(
        account: String,
        password: String,
        mobileCode: String = "86"
    ): ResultModel =
        normalAccountManager.loginWithMobilePassword(account, password, mobileCode)

    suspend fun loginWithToken(token: String): ResultModel =
        normalAccountManager.loginWithAliOneKeyToken(token)

    suspend fun loginWithVerificationCode(
        account: String,
        verificationCode: String,
        mobileCode: String = "86"
    ): ResultModel =
        normalAccountManager.loginWithVerificationCode(account, verificationCode, mobileCode)

    suspend fun logout(): ResultModel {
        // A missing platform manager counts as success (true). A null logout result becomes
        // ResultModel.DEFAULT, whose ifSuccess then decides.
        val exitPlatformSuccess =
            platformSpecificAccountManager?.run {
                platformSpecificAccountManager?.logout() ?: ResultModel.DEFAULT
            }?.ifSuccess ?: true

        // The server logout only runs once the platform logout has succeeded
        val exitServerSuccess = if (exitPlatformSuccess) {
            normalAccountManager.logout().ifSuccess
        } else {
            // When the platform logout fails, the server logout is skipped. The overall result is
            // still a failure because both flags are combined below.
            true
        }

        // The code is always "1"; only the message and the success flag depend on both logouts.
        // For example, platform success with server failure gives the failure message and false.
        return ResultModel(
            "1",
            if (exitServerSuccess && exitPlatformSuccess) "\u9000\u51fa\u767b\u5f55\u6210\u529f"
            else "\u9000\u51fa\u767b\u5f55\u5931\u8d25", (exitServerSuccess && exitPlatformSuccess)
        )
    }

    fun navigateToSubscriptionManage(activity: Activity, productId: String) {
        platformSpecificAccountManager?.navigateToSubscriptionManage(activity, productId)
    }

    fun onActivityResult(tag: Int, requestCode: Int, resultCode: Int, data: Intent?) {
        getTargetManager(tag)?.onActivityResult(requestCode, resultCode, data)
    }

    suspend fun queryAccountServiceOrderRecord(): List<RecordData> =
        normalAccountManager.queryOrderRecord()


    /**
     * Returns an empty list both when no platform manager exists and when it returns null.
     */
    suspend fun queryActiveSubscriptions(): List<SubStateData> =
        platformSpecificAccountManager?.run {
            queryActiveSubscriptions() ?: listOf()
        }.orEmpty()


    suspend fun queryMemState() {
        // When not connected to the server and a platform manager exists, only the platform is
        // queried. Otherwise a non-blank token routes to the normal manager, and failing that the
        // platform manager is tried again, if present.
        if (!AccountConfig.getInstance().isAccountConnectToServer) {
            platformSpecificAccountManager?.let {
                it.queryMemState()
                return
            }
        }
        val token = AccountDataMeter.token
        if (!token.isNullOrBlank()) {
            normalAccountManager.queryMemState()
            return
        }
        platformSpecificAccountManager?.queryMemState()
    }

    suspend fun queryOrderRecord(): List<RecordData> {
        // Platform records come first in the combined list, followed by the normal manager's.
        // Without a platform manager, only the normal records are returned.
        val platformSpecificRecord =
            platformSpecificAccountManager?.run {
                queryOrderRecord()
            }

        val temp = normalAccountManager.queryOrderRecord()


        return platformSpecificRecord?.let { it + temp } ?: temp
    }

    suspend fun queryPlatformSpecificOrderRecord(): List<RecordData>? {
        return platformSpecificAccountManager?.queryOrderRecord()
    }

    suspend fun queryUserInfo() {
        // The platform manager is used only in offline-from-server mode; in every other case,
        // including when no platform manager exists, the normal manager is queried.
        if (!AccountConfig.getInstance().isAccountConnectToServer) {
            platformSpecificAccountManager?.let {
                it.queryUserInfo()
                return
            }
        }
        normalAccountManager.queryUserInfo()
    }

    suspend fun register(
        userName: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86"
    ): ResultModel = normalAccountManager.register(
        userName,
        password,
        verificationCode,
        mobileCode
    )

    suspend fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel = normalAccountManager.resetPwdInMobileCode(
        phoneNumber,
        password,
        verificationCode,
        mobileCode
    )

    suspend fun restoreMem(): ResultModel {
        return platformSpecificAccountManager?.let {
            // A non-null platform result is returned as is. Otherwise the normal manager's
            // restoreMem still runs, but its result is discarded and ResultModel.DEFAULT is
            // returned.
            it.restoreMem() ?: run {
                normalAccountManager.restoreMem().run {
                    ResultModel.DEFAULT
                }
            }
        } ?: run {
            normalAccountManager.restoreMem().run {
                ResultModel.DEFAULT
            }
        }
    }

    suspend fun silentLogin(tag: Int): ResultModel =
        getTargetManager(tag)?.run {
            silentLogin()
        } ?: ResultModel.DEFAULT

    suspend fun unregister(): ResultModel? {
        // Platform authorization is cancelled first whenever a platform manager exists. When
        // connected to the server, that result is then dropped in favour of the normal unregister.
        val platformResult = platformSpecificAccountManager?.run {
            cancelAuthorization()
        }
        if (!AccountConfig.getInstance().isAccountConnectToServer) {
            return platformResult ?: ResultModel.DEFAULT
        }
        return normalAccountManager.unregister()
    }

    suspend fun updateBindPhone(
        mobileCode: String = "86",
        mobile: String?,
        code: String?
    ): BaseModel? =
        AccountDataMeter.token?.run {
            UserServicesV2.modifyLocalAccountInMobile(mobileCode, mobile, code).getOrNull()
        }

    suspend fun updatePassword(
        oldPwd: String,
        newPwd: String
    ): ResultModel = normalAccountManager.updatePassword(oldPwd, newPwd)

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var dispatcher: AccountManagerDispatcherV2? = null

        fun getInstance(): AccountManagerDispatcherV2 =
            dispatcher ?: synchronized(AccountManagerDispatcherV2::class.java) {
                dispatcher ?: AccountManagerDispatcherV2().also {
                    dispatcher = it
                }
            }

        val instance: AccountManagerDispatcherV2
            // @JvmName gives Java callers a getter named instance().
            @JvmName("instance") get() = getInstance()

        const val LoginErrorCode = 887
        const val LoginSuccessCode = 888
        const val LoginSuccessWithBindPhoneCode = 889
        const val BindPhoneSuccessCode = 890
    }
}
