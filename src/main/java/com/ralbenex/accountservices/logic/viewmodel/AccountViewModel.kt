/*
 * Android view model that turns account screens' requests into calls on the shared
 * AccountManagerDispatcherV2 instance and reports the outcome on the main thread. Most actions go
 * through executeAsync, which runs a ResultModel-producing call on the IO dispatcher and hands a
 * success flag and message to the caller's callback. login and getBindStatus instead pass their
 * raw result to notifyLoginResult and notifyBindStatus on Main. The profile screen reads
 * userInfoState, a snapshot built from AccountDataMeter that is rebuilt only when
 * refreshUserInfoForCompose finishes. currentTag is set by the bind methods and later read by
 * login, bindPhoneAndLogin and onActivityResult, so the bind call has to run before those.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.compose.usercenter.UserInfoUiState
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {

    var isUserAgreementChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    var phoneNumberInput: String = ""
    /**
     * Records which bind was started last. The third-party bind methods store 0 to 3, the same
     * number they pass to bindThirdPart, and both bindPhone overloads store -1. The value is
     * written inside the IO coroutine, so it changes once that coroutine runs, not when the bind
     * method returns.
     */
    var currentTag = -1
    /**
     * One dispatcher instance obtained through getInstance; every call in this class goes through
     * it.
     */
    private val accountDispatcherV2: AccountManagerDispatcherV2 = AccountManagerDispatcherV2.getInstance()

    /**
     * Built once at construction from data already stored, so the UI has a state before any
     * refresh; only refreshUserInfoForCompose replaces it afterwards.
     */
    internal val _userInfoUiState = MutableStateFlow(buildUserInfoUiState())
    val userInfoState: StateFlow<UserInfoUiState> = _userInfoUiState.asStateFlow()

    /**
     * Mirrors isUserAgreementChecked for Compose collectors; setUserAgreementChecked writes both
     * so LiveData and StateFlow observers agree.
     */
    private val _isUserAgreementCheckedState = MutableStateFlow(false)
    val isUserAgreementCheckedState: StateFlow<Boolean> = _isUserAgreementCheckedState.asStateFlow()

    /**
     * The queries run in order on IO: user info always, then membership state and the uninstall
     * menu discount except on a watch. The snapshot is rebuilt on Main only after all of them
     * return, so it reflects their stored results.
     */
    fun refreshUserInfoForCompose() {
        viewModelScope.launch(Dispatchers.IO) {
            accountDispatcherV2.queryUserInfo()
            if (!AccountConfig.getInstance().isWatch) {
                accountDispatcherV2.queryMemState()
                UninstallMenuDiscount.autoManageUninstallMenuDiscount()
            }
            withContext(Dispatchers.Main) {
                _userInfoUiState.value = buildUserInfoUiState()
            }
        }
    }

    /**
     * Login is judged only by a non-empty token. With no token, the name is the bgas_no_login
     * string and the id is the bgas_please_login string. With a token and userNO "1234", userId
     * becomes "uid: 1234"; an empty userNO gives "", and an empty userName falls back to the
     * no-login string.
     */
    internal fun buildUserInfoUiState(): UserInfoUiState {
        val app = getApplication<Application>()
        val isGoogle = AccountConfig.getInstance().moduleConfig.isGoogle()

        val token = AccountDataMeter.token
        val isLogin = !token.isNullOrEmpty()
        val userName = if (!isLogin) {
            app.getString(R.string.bgas_no_login)
        } else {
            val fromData = AccountDataMeter.userName
            if (fromData.isNullOrEmpty()) app.getString(R.string.bgas_no_login) else fromData
        }
        val userNo = if (!isLogin) {
            app.getString(R.string.bgas_please_login)
        } else {
            val fromData = AccountDataMeter.userNO
            if (fromData.isNullOrEmpty()) "" else "uid: $fromData"
        }

        return UserInfoUiState(
            isLoggedIn = isLogin,
            isGoogle = isGoogle,
            userName = userName,
            userId = userNo,
            memberTitle = getResolvedName(
                app,
                AccountDataMeter.showMemberTitleResName,
                AccountDataMeter.showMemberTitle
            ),
            memberContent = getResolvedName(
                app,
                AccountDataMeter.showMemberContentResName,
                AccountDataMeter.showMemberContent
            ),
            memberBtnText = getResolvedName(
                app,
                AccountDataMeter.showMemberBtnTextResName,
                AccountDataMeter.showMemBtnText
            ),
        )
    }

    /**
     * Looks up a string resource named "account_services_mine_" plus resourceName in the app's own
     * package; for resourceName "gold" that is account_services_mine_gold. A null or empty name,
     * an id of 0 (no such resource) or a thrown lookup all return defaultValue, or "" when that is
     * null.
     */
    private fun getResolvedName(
        context: Context,
        resourceName: String?,
        defaultValue: String?
    ): String {
        if (resourceName.isNullOrEmpty()) return defaultValue ?: ""
        return try {
            val resId = context.resources.getIdentifier(
                "account_services_mine_$resourceName",
                "string",
                context.packageName
            )
            if (resId == 0) defaultValue ?: "" else context.getString(resId)
        } catch (_: Exception) {
            defaultValue ?: ""
        }
    }

    /**
     * Runs action on the IO dispatcher and hands its success flag and message to callback on
     * Main (runExecuteAsync). If action throws, callback is called on Main with false and the
     * exception's message.
     */
    private fun executeAsync(
        action: suspend () -> ResultModel,
        callback: (Boolean, String) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                runExecuteAsync(action, callback)
            }.onFailure { e ->
                withContext(Dispatchers.Main) {
                    // A null exception message becomes "", so the callback always receives a
                    // non-null String.
                    callback(false, e.message ?: "")
                }
            }
        }
    }

    /**
     * The six getVerificationCodeFor* methods differ only in the fixed first number they pass to
     * getVerificationCode: 2 here, 6 for BindPhoneAndLogin, 1 for Login, 5 for Register, 3 for
     * ResetPsd and 4 for UpdatePhone. Keep each number paired with its method.
     */
    fun getVerificationCodeForBindPhone(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            2,
            account,
            mobileCode
        )
    }, callback)

    fun getVerificationCodeForBindPhoneAndLogin(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            6,
            account,
            mobileCode
        )
    }, callback)

    fun getVerificationCodeForLogin(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            1,
            account,
            mobileCode
        )
    }, callback)

    fun getVerificationCodeForRegister(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            5,
            account,
            mobileCode
        )
    }, callback)

    fun getVerificationCodeForResetPsd(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            3,
            account,
            mobileCode
        )
    }, callback)

    fun getVerificationCodeForUpdatePhone(
        account: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.getVerificationCode(
            4,
            account,
            mobileCode
        )
    }, callback)

    fun loginWithPassword(
        phoneNumber: String, password: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({ accountDispatcherV2.loginWithPassword(phoneNumber, password, mobileCode) }, callback)

    fun loginWithVerificationCode(
        phoneNumber: String,
        verificationCode: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.loginWithVerificationCode(phoneNumber, verificationCode, mobileCode)
    }, callback)

    fun register(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.register(phoneNumber, password, verificationCode, mobileCode)
    }, callback)

    fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        accountDispatcherV2.resetPassword(phoneNumber, password, verificationCode, mobileCode)
    }, callback)

    /**
     * mobileCode comes first with a default, so callers that omit it must pass the remaining
     * arguments by name. The dispatcher result is wrapped with createResultModel because
     * executeAsync's action must yield a ResultModel.
     */
    fun updateBindPhone(
        mobileCode: String = "86",
        phoneNumber: String,
        verificationCode: String,
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        ResultModel.createResultModel(
            accountDispatcherV2.updateBindPhone(mobileCode, phoneNumber, verificationCode)
        )
    }, callback)

    fun attach(activity: ComponentActivity) {
        accountDispatcherV2.attach(activity)
        // Of the overrides in this observer, only onDestroy does any work: it detaches the
        // dispatcher when the attached activity is destroyed. The others just call the default
        // implementations.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                accountDispatcherV2.detach()
            }
        })
    }

    /**
     * bindHW, bindXM, bindQQ and bindWechat each store in currentTag the same number they pass to
     * bindThirdPart (0, 1, 2 and 3), so later login or activity results are handed that tag.
     */
    fun bindHW(callback: (Boolean, String) -> Unit) = executeAsync({
        currentTag = 0
        accountDispatcherV2.bindThirdPart(0)
    }, callback)

    fun bindPhone(
        phoneNumber: String,
        verificationCode: String,
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        // Resetting to -1 keeps a later bindPhoneAndLogin or login from reusing the tag of an
        // earlier third-party bind.
        currentTag = -1
        accountDispatcherV2.bindPhone(phoneNumber, verificationCode)
    }, callback)

    fun bindPhoneAndLogin(
        phoneNumber: String,
        verificationCode: String,
        callback: (Boolean, String) -> Unit
    ) = executeAsync({
        // Leaves currentTag unchanged and sends whatever the last bind call stored: -1 after
        // bindPhone, or 0 to 3 after a third-party bind.
        accountDispatcherV2.bindPhoneAndLogin(currentTag, phoneNumber, verificationCode)
    }, callback)

    fun bindQQ(callback: (Boolean, String) -> Unit) = executeAsync({
        currentTag = 2
        accountDispatcherV2.bindThirdPart(2)
    }, callback)

    fun bindWechat(callback: (Boolean, String) -> Unit) = executeAsync({
        currentTag = 3
        accountDispatcherV2.bindThirdPart(3)
    }, callback)

    fun bindXM(callback: (Boolean, String) -> Unit) = executeAsync({
        currentTag = 1
        accountDispatcherV2.bindThirdPart(1)
    }, callback)

    fun detach() {
        // Performs the same dispatcher detach that the observer registered by attach runs in
        // onDestroy.
        accountDispatcherV2.detach()
    }

    /**
     * Read from the dispatcher on every access; nothing is cached here.
     */
    val openID: String?
        get() = accountDispatcherV2.getOpenId()

    /**
     * The result is delivered on Main. An exception from getBindStatus skips callback.
     */
    fun getBindStatus(callback: (Boolean, BindData?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountDispatcherV2.getBindStatus()
            withContext(Dispatchers.Main) {
                notifyBindStatus(result, callback)
            }
        }
    }

    /**
     * Not routed through executeAsync, so the callback also receives a code string, produced by
     * notifyLoginResult. An exception from the dispatcher's login skips the callback.
     */
    fun login(callback: (isSuccess: Boolean, message: String, code: String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val resultModel = accountDispatcherV2.login(currentTag)
            withContext(Dispatchers.Main) {
                notifyLoginResult(resultModel, callback)
            }
        }
    }

    fun loginWithToken(token: String, callback: (Boolean, String) -> Unit) = executeAsync({
        accountDispatcherV2.loginWithToken(token)
    }, callback)

    /**
     * The uninstall menu discount is updated after logout whatever the result, so it sees the
     * post-logout state before the callback runs.
     */
    fun logout(callback: (Boolean, String) -> Unit) = executeAsync({
        val resultModel = accountDispatcherV2.logout()
        UninstallMenuDiscount.autoManageUninstallMenuDiscount();
        resultModel
    }, callback)

    /**
     * These overrides only call the default empty implementations; lifecycle work happens in the
     * observer that attach registers.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // currentTag is passed along so the dispatcher receives the tag of the bind that was last
        // started.
        accountDispatcherV2.onActivityResult(currentTag, requestCode, resultCode, data)
    }

    /**
     * Unlike refreshUserInfoForCompose, this does not rebuild userInfoState; onResult only signals
     * on Main that the query has finished.
     */
    fun queryUserInfo(onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            accountDispatcherV2.queryUserInfo()
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    fun queryVIPStatus(onResult: () -> Unit) {
        // On a watch it returns at once and onResult is never called.
        if (AccountConfig.getInstance().isWatch) return
        viewModelScope.launch(Dispatchers.IO) {
            accountDispatcherV2.queryMemState()
            UninstallMenuDiscount.autoManageUninstallMenuDiscount()
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }

    /**
     * Runs in the caller's coroutine context, without the watch check or the discount update that
     * queryVIPStatus performs.
     */
    suspend fun queryVIPStatusSuspend() {
        accountDispatcherV2.queryMemState()
    }

    fun restoreMem(callback: (Boolean, String) -> Unit) = executeAsync({
        accountDispatcherV2.restoreMem()
    }, callback)

    fun setUserAgreementChecked(checked: Boolean) {
        // LiveData.value may only be set on the main thread, so this method must be called from
        // Main.
        isUserAgreementChecked.value = checked
        _isUserAgreementCheckedState.value = checked
    }

    fun silentLogin() {
        // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher.
        // silentLogin(0) finishes before restoreMem starts, and both results are dropped with no
        // callback.
        viewModelScope.launch {
            accountDispatcherV2.silentLogin(0)
            accountDispatcherV2.restoreMem()
        }
    }

    fun unregister(callback: (Boolean, String) -> Unit) = executeAsync({
        // A null result is replaced by ResultModel.DEFAULT. Local account data is cleared only on
        // success, so a failed unregister keeps the stored session.
        val resultModel = accountDispatcherV2.unregister() ?: ResultModel.DEFAULT
        if (resultModel.ifSuccess) {
            AccountDataMeter.clearAllData()
        }
        resultModel
    }, callback)

    fun updatePassword(
        oldPassword: String,
        newPassword: String,
        callback: (Boolean, String) -> Unit
    ) = executeAsync({ accountDispatcherV2.updatePassword(oldPassword, newPassword) }, callback)

    /**
     * The token overloads follow their phone-number forms: this one resets currentTag to -1, and
     * bindPhoneAndLogin below reads it unchanged.
     */
    fun bindPhone(token: String, callback: (Boolean, String) -> Unit) = executeAsync({
        currentTag = -1
        accountDispatcherV2.bindPhone(token = token)
    }, callback)

    fun bindPhoneAndLogin(token: String, callback: (Boolean, String) -> Unit) = executeAsync({
        accountDispatcherV2.bindPhoneAndLogin(currentTag, token = token)
    }, callback)
}
