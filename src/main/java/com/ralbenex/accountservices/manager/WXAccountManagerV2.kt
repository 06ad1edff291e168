/*
 * Runs WeChat authorization through UMShareAPI and turns the result into a server sign-in, a plain
 * authorization, or an account binding. login starts the platform-info request and suspends until
 * authListener resumes the stored continuation. The listener also saves nickname, openid, token
 * and avatar on this instance. The shared ifDirectLoginServer flag decides whether a successful
 * authorization goes on to signInServer or simply resumes with SUCCESS; bind and onlySignIn clear
 * it around login and restore it afterwards. attach must come first, since the activity backs both
 * the API calls and the coroutine scope.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.servicesV2.RegisterAndLoginServicesV2
import com.ralbenex.accountservices.servicesV2.UserServicesV2
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.commonbase.utils.safeResume
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 微信V2账号管理器
 */
class WXAccountManagerV2(override var tag: Int = 3) : ISDKSpecificAccountManagerV2 {
    private val TAG = "WXAccountManager"
    override var ifDirectLoginServer: Boolean = true
    override var nickname: String? = null
    override var openID: String? = null
    override var unionId: String? = null
    override var accessToken: String? = null
    override var authName: String? = null
    override var headImg: String? = null
    private var activity: ComponentActivity? = null

    init {
        // 初始化
        authName = "wechat"
    }

    // 如果直接登陆服务器,则会发起注册
    suspend fun signInServer(openid: String, accessToken: String): ResultModel {
        // authName is set to "wechat" in init, so this assertion holds unless a caller clears the
        // field.
        val authName = authName!!
        val unionID = unionId ?: ""
        val headImgUrl = headImg
        val userName = nickname
        // A failed call yields a null LoginModel, which is still passed to applyLoginModel.
        val loginModel = RegisterAndLoginServicesV2.registerAndLoginInThirdParty(
            authName, openid, unionID, accessToken, headImgUrl, userName
        ).getOrNull() // 注册并登陆
        return applyLoginModel(loginModel)
    }

    override fun applyLoginModel(loginModel: LoginModel?): ResultModel {
        return super.applyLoginModel(loginModel)
    }

    override fun attach(activity: ComponentActivity) {
        this.activity = activity
    }

    // 绑定服务器
    override suspend fun bind(): ResultModel {
        // With the flag false, the listener stores the openid and token and resumes login with
        // SUCCESS without a server sign-in, so bind can send them to the bind call instead.
        ifDirectLoginServer = false // 是否进行服务器登陆
        val umWxConfig = AccountConfig.instance.wxConfig
        if (umWxConfig == null) {
            ifDirectLoginServer = true// 恢复服务器登陆
            return ResultModel.DEFAULT
        }
        val loginResult = login()
        // Binding needs an existing session token and a successful authorization; each early
        // return restores the flag so later logins sign in to the server again.
        if (AccountDataMeter.token == null || !loginResult.ifSuccess) {
            ifDirectLoginServer = true// 恢复服务器登陆
            return ResultModel.DEFAULT
        }
        val authName = authName!!
        // Both assertions rest on the listener resuming with SUCCESS only when the openid and
        // token were both non-null.
        val userID = openID!!
        val unionID = unionId ?: ""
        val token = accessToken!!
        val headImgUrl = headImg
        val userName = nickname
        val bindResultModel: BaseModel?
        bindResultModel = UserServicesV2.bindInThird(authName, userID, unionID, token, headImgUrl, userName).getOrNull()
        ifDirectLoginServer = true // 恢复服务器登陆
        // Only response code 0 counts as bound; a null response or any other code gives DEFAULT.
        bindResultModel?.let {
            if (it.code == 0) return ResultModel.SUCCESS
        }
        return ResultModel.DEFAULT
    }

    override suspend fun bindPhoneAndLogin(token: String?): ResultModel {
        return super.bindPhoneAndLogin(token)
    }


    override suspend fun cancelAuthorization(): ResultModel {
        return super.cancelAuthorization()
    }

    override fun detach() {
        activity = null
    }

    /**
     * Set by login and completed by whichever listener callback fires, so a login waits across the
     * asynchronous authorization.
     */
    var continuation: CancellableContinuation<ResultModel>? = null

    override suspend fun login(): ResultModel {
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener)

        // The request is already started above, so the result arrives only through authListener
        // resuming this stored continuation.
        val result = suspendCancellableCoroutine<ResultModel> {
            continuation = it
        }
        return result
    }

    override suspend fun logout(): ResultModel {
        return ResultModel.SUCCESS
    }

    /**
     * Forwarded so the share API can process the result of the authorization screen it opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    override suspend fun onlySignIn(): ResultModel {// 只登录 不注册
        // Saves and restores the flag, so this login only authorizes and reports the outcome,
        // leaving the previous mode for later calls.
        val ifDirect = ifDirectLoginServer
        ifDirectLoginServer = false
        val result = login()
        ifDirectLoginServer = ifDirect
        return result
    }

    override suspend fun silentLogin(): ResultModel {
        return ResultModel.DEFAULT
    }

    private val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            AsLog.loge1(TAG, "callback for start auth")
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
            AsLog.loge1(TAG, "callback for auth success")
            val openID = data.get("openid")
            val accessToken = data.get("accessToken")
            this@WXAccountManagerV2.nickname = data.get("name")
            this@WXAccountManagerV2.headImg = data.get("iconurl")
            this@WXAccountManagerV2.openID = openID
            this@WXAccountManagerV2.accessToken = accessToken;
            // A missing openid or token ends with DEFAULT instead of a sign-in attempt.
            if (continuation != null && openID != null && accessToken != null) {
                // With no attached activity there is no scope, so the elvis branch resumes with
                // DEFAULT.
                activity?.lifecycleScope?.launch {
                    if (!ifDirectLoginServer) {
                        continuation?.safeResume(ResultModel.SUCCESS)
                        return@launch
                    }
                    val model = signInServer(openID, accessToken)
                    continuation?.safeResume(model)
                } ?: continuation?.safeResume(ResultModel.DEFAULT)
            } else {
                continuation?.safeResume(ResultModel.DEFAULT)
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
            AsLog.loge1(TAG, "wx callback for auth failed")
            // An error with a message becomes a failed result with code "-1" and that message; one
            // without a message gives DEFAULT.
            val model = throwable.message?.let { ResultModel("-1", it, false) }
            if (model != null) continuation?.safeResume(model) else continuation?.safeResume(ResultModel.DEFAULT)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            // Cancellation reports a failed result with code "-1" and a user-cancelled message.
            continuation?.safeResume(ResultModel("-1", "用户取消", false))
        }

    }
}
