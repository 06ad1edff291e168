package com.ralbenex.accountservices.manager

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.moudle.v2.SubStateData
import com.ralbenex.accountservices.servicesV2.LoginServicesV2
import com.ralbenex.accountservices.servicesV2.UserServicesV2
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Huawei account (platform-specific manager, tag 0): HMS sign-in, then the account server's
 * Huawei login. Orders, subscriptions and restores of Huawei IAP purchases go to the purchase
 * manager that registers itself with setPurchaseManager.
 */
class HWIAccountManagerV2 : PlatformSpecificIAccountManagerV2() {

    /**
     * The Huawei IAP side, as the account manager uses it.
     */
    interface IPurchaseManager {
        suspend fun bindVipOrderDataToMyServices(): Boolean
        fun navigateToSubscriptionManage(activity: Activity, productId: String)
        suspend fun queryActiveSubscriptions(): List<SubStateData>
        suspend fun queryFState(): Boolean
        suspend fun queryOrderRecord(): List<RecordData>
        suspend fun querySubState(): String
    }

    companion object {
        private var purchaseManager: IPurchaseManager? = null

        fun setPurchaseManager(manager: IPurchaseManager) {
            purchaseManager = manager
        }
    }

    override var tag: Int = 0

    /**
     * One sign-in service per attached activity; AttachStateObserver drops it when the activity
     * is destroyed.
     */
    internal val authServiceMap = mutableMapOf<ComponentActivity, AccountAuthService>()

    var mAuthService: AccountAuthService? = null

    /**
     * The login waiting for the sign-in page's result.
     */
    var continuation: CancellableContinuation<ResultModel>? = null

    private var attached: ComponentActivity? = null
    private var signInLauncher: ActivityResultLauncher<Intent>? = null

    init {
        authName = "huawei"
    }

    override fun attach(activity: ComponentActivity) {
        attached = activity
        mAuthService = authServiceMap.getOrPut(activity) {
            activity.lifecycle.addObserver(AttachStateObserver(activity, this))
            AccountAuthManager.getService(activity, AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
        }
        signInLauncher?.unregister()
        val launcher = activity.activityResultRegistry.register(
            "HWSignIn", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AccountAuthManager.parseAuthResultFromIntent(result.data)
                .addOnSuccessListener { authAccount ->
                    activity.lifecycleScope.launch {
                        mAuthService?.let { realLoginSuccess(it, authAccount, continuation) }
                    }
                }
                .addOnFailureListener { continuation?.safeResume(ResultModel.DEFAULT) }
        }
        signInLauncher = launcher
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister()
                if (signInLauncher === launcher) signInLauncher = null
                if (attached === activity) attached = null
            }
        })
    }

    override fun detach() {
        attached = null
        signInLauncher?.unregister()
        signInLauncher = null
    }

    /**
     * Signs in silently when HMS still holds the account, else opens the HMS sign-in page; then
     * logs in to the server unless ifDirectLoginServer is off.
     */
    override suspend fun login(): ResultModel {
        val authService = mAuthService ?: return ResultModel.DEFAULT
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            authService.silentSignIn()
                .addOnSuccessListener { authAccount ->
                    attached?.lifecycleScope?.launch { realLoginSuccess(authService, authAccount, cont) }
                        ?: cont.safeResume(ResultModel.DEFAULT)
                }
                .addOnFailureListener {
                    // Without the HMS sign-in page on this device the login fails at once.
                    val intent = authService.signInIntent
                    val launcher = signInLauncher
                    if (launcher == null || attached?.packageManager?.let { intent.resolveActivity(it) } == null) {
                        cont.safeResume(ResultModel.DEFAULT)
                    } else {
                        launcher.launch(intent)
                    }
                }
        }
    }

    /**
     * Only a silent HMS sign-in; with a server session already held, that session stays.
     */
    override suspend fun silentLogin(): ResultModel {
        val authService = mAuthService ?: return ResultModel.DEFAULT
        return suspendCancellableCoroutine { cont ->
            authService.silentSignIn()
                .addOnSuccessListener { authAccount ->
                    attached?.lifecycleScope?.launch { loginSuccessWithServer(authService, authAccount, cont, true) }
                        ?: cont.safeResume(ResultModel.DEFAULT)
                }
                .addOnFailureListener { cont.safeResume(ResultModel.DEFAULT) }
        }
    }

    override suspend fun onlySignIn(): ResultModel {
        val ifDirect = ifDirectLoginServer
        ifDirectLoginServer = false
        val result = login()
        ifDirectLoginServer = ifDirect
        return result
    }

    /**
     * Keeps the account's ids for a later bind, then signs in to the server (signInAndResume).
     * A silent sign-in with a server session already held resumes SUCCESS at once.
     */
    internal suspend fun loginSuccessWithServer(
        authService: AccountAuthService,
        authAccount: AuthAccount,
        continuation: CancellableContinuation<ResultModel>?,
        isSilent: Boolean
    ) {
        mAuthService = authService
        this.continuation = continuation
        openID = authAccount.openId
        unionId = authAccount.unionId
        accessToken = authAccount.accessToken
        nickname = authAccount.displayName
        headImg = authAccount.avatarUriString
        if (isSilent && !AccountDataMeter.token.isNullOrEmpty()) {
            continuation?.safeResume(ResultModel.SUCCESS)
            return
        }
        signInAndResume(authAccount)
    }

    suspend fun signInServer(authAccount: AuthAccount): ResultModel {
        val loginModel = LoginServicesV2.loginInHuawei(
            authAccount.openId, authAccount.unionId.orEmpty(), authAccount.accessToken
        ).getOrNull()
        return applyLoginModel(loginModel)
    }

    /**
     * Signs the account out of HMS, so the next login asks again.
     */
    fun clearUserData(authService: AccountAuthService) {
        authService.signOut()
    }

    override suspend fun logout(): ResultModel {
        mAuthService?.let { clearUserData(it) }
        return ResultModel.SUCCESS
    }

    override suspend fun cancelAuthorization(): ResultModel {
        mAuthService?.cancelAuthorization()
        return ResultModel.SUCCESS
    }

    /**
     * Binds the Huawei account to the server account that is logged in.
     */
    override suspend fun bind(): ResultModel {
        val loginResult = onlySignIn()
        val openID = openID
        val accessToken = accessToken
        if (AccountDataMeter.token == null || !loginResult.ifSuccess || openID == null || accessToken == null) {
            return ResultModel.DEFAULT
        }
        val model = UserServicesV2.bindInThird(authName!!, openID, unionId.orEmpty(), accessToken, headImg, nickname).getOrNull()
        return if (model?.code == 0) ResultModel.SUCCESS else ResultModel.DEFAULT
    }

    /**
     * Sends the Huawei purchases to the server; SUCCESS when the purchase manager bound any.
     */
    override suspend fun restoreMem(): ResultModel =
        if (purchaseManager?.bindVipOrderDataToMyServices() == true) ResultModel.SUCCESS else ResultModel.DEFAULT

    override suspend fun queryOrderRecord(): List<RecordData>? = purchaseManager?.queryOrderRecord()

    override suspend fun queryActiveSubscriptions(): List<SubStateData>? = purchaseManager?.queryActiveSubscriptions()

    override fun navigateToSubscriptionManage(activity: Activity, productId: String) {
        purchaseManager?.navigateToSubscriptionManage(activity, productId)
    }
}
