/*
 * Routes account operations (password, SMS-code and token login, registration, password changes,
 * phone and third-party binding, logout, user and membership queries) to one of two managers. The
 * two are an optional platform-specific manager, taken as the first implementation found by
 * ServiceLoaderProvider, and a NormalIAccountManager that always exists. Callers use the single
 * instance from the companion, call attach with a ComponentActivity before flows that need it and
 * detach afterwards. Tag-based calls compare the tag with the platform manager's tag: a match goes
 * to the platform manager, anything else to the normal one. Token-based calls read
 * AccountDataMeter.token and return null when it is absent.
 */
package com.ralbenex.accountservices.manager

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.services.UserServices
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider

/**
 * The constructor is private, so the only instance is the one the companion's instance getter
 * creates.
 */
class AccountManagerDispatcher private constructor(){

    // 获取账号绑定状态
    suspend fun getBindStatus(): BindStatusModel? = AccountDataMeter.token?.run { UserServices.getBindAccountStatus(this) }

    // 更新手机号
    suspend fun updateBindPhone(mobileCode: String = "86", mobile: String, code: String): BindPhoneModel? {
        // With no stored token the service is never called and null is returned.
        return AccountDataMeter.token?.run { UserServices.updateBindPhone(this, mobileCode, mobile, code)}
    }

    /**
     * Holds the string codes sent as smsType when requesting a verification code, from "1" for
     * login to "6" for third-party phone binding.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SMSType {

        companion object {

            // 登录
            const val LOGIN = "1"

            // 绑定手机
            const val BIND_PHONE = "2"

            // 修改密码（重置密码）
            const val RESET = "3"

            // 密码修改
            const val UPDATE_PSD = "4"

            // 注册
            const val REGISTER = "5"

            // 三方绑定手机
            const val THREE_BIND = "6"
        }
    }

    /**
     * The platform manager is optional and skipped when none was loaded; the normal manager always
     * receives the activity.
     */
    fun attach(activity: ComponentActivity) {
        platformSpecificAccountManager?.attach(activity)
        normalAccountManager.attach(activity)
    }

    fun detach() {
        platformSpecificAccountManager?.detach()
        normalAccountManager.detach()
    }

    /**
     * 账号密码登录
     * */
    suspend fun loginWithPassword(account: String, password: String, mobileCode: String = "86") =
        normalAccountManager.loginWithPassword(account, password, mobileCode)

    /**
     * 获取验证码
     * account 手机号
     * smsType  业务类型
     * mobileCode 手机号区域
     * */
    private suspend fun getVerificationCode(account: String, smsType: String, mobileCode: String = "86") =
        normalAccountManager.getVerificationCode(account, smsType, mobileCode)

    suspend fun getVerificationCodeForLogin(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.LOGIN, mobileCode)
    suspend fun getVerificationCodeForRegister(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.REGISTER, mobileCode)
    suspend fun getVerificationCodeForReset(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.RESET, mobileCode)
    suspend fun getVerificationCodeForUpdatePSD(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.UPDATE_PSD, mobileCode)
    /**
     * Sends the same UPDATE_PSD code "4" as getVerificationCodeForUpdatePSD.
     */
    suspend fun getVerificationCodeForUpdate(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.UPDATE_PSD, mobileCode)
    /**
     * Sends THREE_BIND ("6"), the same type as getVerificationCodeForThreeBind.
     */
    suspend fun getVerificationCodeForBindPhone(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.THREE_BIND, mobileCode)
    suspend fun getVerificationCodeForThreeBind(account: String, mobileCode: String = "86") = getVerificationCode(account, SMSType.THREE_BIND, mobileCode)

    /**
     * 验证码登录
     * */
    suspend fun loginWithVerificationCode(account: String, verificationCode: String, mobileCode: String = "86") =
        normalAccountManager.loginWithVerificationCode(account, verificationCode, mobileCode)

    /**
     * token登录
     * */
    suspend fun loginWithToken(token: String) = normalAccountManager.loginWithAliOneKeyToken(token)

    /**
     * register 注册账号
     * userName 账号/用户名
     * password 密码
     * verificationCode     验证码
     * mobileCode 区号
     * */
    suspend fun register(userName: String,
                         password: String,
                         verificationCode: String,
                         mobileCode: String = "86") = normalAccountManager.register(userName, password, verificationCode, mobileCode)

    /**
     * resetPassword 重置密码
     *
     * phoneNumber      手机号
     * password         新密码
     * verificationCode 验证码
     * mobileCode       区号
     *
     * */
    suspend fun resetPassword(phoneNumber: String,
                              password: String,
                              verificationCode: String,
                              mobileCode: String
    ) =

        normalAccountManager.resetPassword(phoneNumber, password, verificationCode, mobileCode)

    /**
     * 修改密码
     *  account 账号
     *  oldPwd 旧密码
     *  newPwd 新密码
     *
     * */
    suspend fun updatePassword(account: String,
                               oldPwd: String,
                               newPwd: String,) =

        normalAccountManager.updatePassword(account, oldPwd, newPwd)

    /**
     * 绑定手机号
     * phoneNumber 接入手机号
     * verificationCode 验证码
     * */
    suspend fun bindPhone(tag: Int, phoneNumber: String? = null, verificationCode: String? = null, token: String? = null) = getTargetManager(tag)?.run {

        // A non-null token takes precedence and phoneNumber and verificationCode are ignored; if
        // getTargetManager finds no manager for the tag, ResultModel.DEFAULT is returned.
        if (token != null) bindPhone(token) else bindPhone(phoneNumber, verificationCode)

    } ?: ResultModel.DEFAULT

    /**
     * 三方登录
     * */
    suspend fun login(platformTag: Int) =

        if (platformSpecificAccountManager?.tag != platformTag) {

            // With no platform manager the left side is null, so every tag lands here.
            normalAccountManager.login(platformTag)

        } else {

            // Covers the platform manager's login returning null.
            platformSpecificAccountManager?.login() ?: ResultModel.DEFAULT
        }

    /**
     * 生命周期回调
     * */
    fun onActivityResult(tag: Int, requestCode: Int, resultCode: Int, data: Intent?) {

        getTargetManager(tag)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 退出登录
     * */
    suspend fun logout(): ResultModel {

        // Logout starts as successful so that, with no platform manager, only the normal manager's
        // result decides the outcome.
        var logoutSuccess = true

        platformSpecificAccountManager?.run {

            // A null platform result counts as whatever ResultModel.DEFAULT reports for ifSuccess.
            logoutSuccess = logout()?.ifSuccess ?: ResultModel.DEFAULT.ifSuccess
        }

        // If the platform logout failed, the normal manager is not logged out at all.
        if (logoutSuccess) {

            logoutSuccess = normalAccountManager.logout().ifSuccess
        }

        val msg =  if (logoutSuccess) "退出登录成功" else "退出登录失败"

        // The code is "1" whether or not logout succeeded; callers must read the boolean flag.
        return ResultModel("1", msg, logoutSuccess)
    }

    // 获取中台信息
    suspend fun queryUserInfo() {

        // Only when the account is not connected to the server and a platform manager exists does
        // the platform manager answer the query.
        if (!AccountConfig.getInstance().isAccountConnectToServer) {

            //第三方管理登录信息
            platformSpecificAccountManager?.run {

                queryUserInfo()
                // Returning here keeps the normal manager from querying as well.
                return
            }
        }

        normalAccountManager.queryUserInfo()
    }

    // 查询会员状态
    suspend fun queryMemState() {

        if (!AccountConfig.getInstance().isAccountConnectToServer) {

            //第三方管理登录信息
            platformSpecificAccountManager?.run {

                queryMemState()
                // Same early return as in queryUserInfo, so only one manager queries membership
                // state.
                return
            }
        }

        normalAccountManager.queryMemState()
    }

    // 中台登出
    suspend fun unregister() = platformSpecificAccountManager?.cancelAuthorization().let { cancelResult ->
        if (!AccountConfig.getInstance().isAccountConnectToServer) {

            cancelResult ?: ResultModel.DEFAULT

        } else {

            // Whenever a platform manager exists, cancelAuthorization has already run above even
            // in this branch; its result is dropped and the normal manager's unregister result is
            // returned.
            normalAccountManager.unregister()
        }
    }


    // 绑定第三方账号
    suspend fun bindThirdPart(tag: Int): ResultModel? {

        AsLog.loge("bindThirdPart!!! tag:$tag")

        return if (platformSpecificAccountManager?.tag == tag) {

            return platformSpecificAccountManager?.bind() ?: ResultModel.DEFAULT
        } else {

            // Also reached when no platform manager is loaded, since the comparison with a null
            // tag fails.
            normalAccountManager.bindThirdPart(tag)
        }
    }

    suspend fun directPlatformLogin() = platformSpecificAccountManager?.login()

    suspend fun restoreMem() = platformSpecificAccountManager?.restoreMem() ?: run {

        // Runs when there is no platform manager or its restoreMem returned null; the normal
        // manager's result is discarded and DEFAULT returned instead.
        normalAccountManager.restoreMem()
        ResultModel.DEFAULT
    }

    /**
     * Served only by the platform manager; DEFAULT is returned when none is loaded or it returns
     * null.
     */
    suspend fun silentLogin(tag: Int) = platformSpecificAccountManager?.silentLogin() ?: ResultModel.DEFAULT

    // 获取到 platform的 openId
    fun getOpenId() = platformSpecificAccountManager?.openID

    /**
     * Example: if the platform manager's tag is 3, tag 3 returns it and tag 5 asks the normal
     * manager's getSDKManager, which may return null.
     */
    fun getTargetManager(tag: Int): IAccountManager? {

        return if (platformSpecificAccountManager?.tag == tag) {

            platformSpecificAccountManager

        } else {

            normalAccountManager.getSDKManager(tag)
        }
    }

    companion object {

        const val LoginSuccessCode = 888

        const val LoginSuccessWithBindPhoneCode = 889

        const val LoginErrorCode = 887

        @SuppressLint("StaticFieldLeak")
        private var dispatcher: AccountManagerDispatcher? = null

        val instance: AccountManagerDispatcher
            get() {

                // The first check avoids taking the lock once the instance exists.
                if (dispatcher == null) {
                    synchronized(AccountManagerDispatcher::class.java) {
                        // The second check stops two threads that both saw null from each creating
                        // an instance.
                        if (dispatcher == null) {
                            dispatcher = AccountManagerDispatcher()
                        }
                    }
                }
                return dispatcher!!
            }
    }

    /**
     * Evaluated once when the singleton is constructed; null when no implementation is found,
     * which makes every platform-only call fall back or return its default.
     */
    private var platformSpecificAccountManager: IPlatformSpecificIAccountManager? =
        ServiceLoaderProvider.loadServices(IPlatformSpecificIAccountManager::class.java).toList().firstOrNull()

    private var normalAccountManager = NormalIAccountManager()
}
