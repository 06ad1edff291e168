/*
 * Declares a third-party account manager whose mutable properties hold the credentials and profile
 * from an outside login, alongside activity lifecycle hooks and suspend login operations that
 * return ResultModel. Binding a phone reads openID, accessToken and authName from those
 * properties. It sends them, with either a mobile and code or a token, to the register-and-login
 * service through the companion helper. applyLoginModel then stores the returned session in
 * AccountDataMeter. The properties therefore have to be filled before either bindPhoneAndLogin
 * overload is called, or the call returns ResultModel.DEFAULT.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.servicesV2.RegisterAndLoginServicesV2

interface IAccountManagerV2 {

    var accessToken: String?

    var openID: String?

    var headImg: String?

    var authName: String?

    var nickname: String?

    var unionId: String?

    var tag: Int

    var ifDirectLoginServer: Boolean

    fun attach(activity: ComponentActivity)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun detach()

     suspend fun login(): ResultModel

     suspend fun silentLogin(): ResultModel

     suspend fun logout(): ResultModel

     suspend fun onlySignIn(): ResultModel

     /**
      * Implementers that support revoking authorization override this; otherwise it returns
      * ResultModel.DEFAULT.
      */
     suspend fun cancelAuthorization(): ResultModel {
        return ResultModel.DEFAULT
    }


     /**
      * Stores the session only when loginModel and its data are non-null. The open id is stored
      * only if openID is set, and the auth name only if authName is also non-null. The result is
      * always built from loginModel, even a null one.
      */
     fun applyLoginModel(loginModel: LoginModel?): ResultModel {
        loginModel?.data?.let {
            AccountDataMeter.applyLoginModelV2(it)
            // 暂时将第三方授权成功登录信息也记录存储
            openID?.also { o ->
                authName?.let { a -> AccountDataMeter.setThirdAccountAuthName(a) }
                AccountDataMeter.setOpenID(o)
            }
        }
        return ResultModel.createResultModel(loginModel)
    }

     suspend fun bindPhoneAndLogin(mobile: String?, code: String?): ResultModel {
        // Copies the var properties into locals so the null check smart-casts and the values
        // cannot change between the check and the call.
        val openID = this.openID
        val accessToken = this.accessToken
        val authName = this.authName
        // If any of the three is null, mobile and code are ignored and no request is made.
        if (openID != null && accessToken != null && authName != null) {
            return bindPhoneAndLogin(openID = openID, accessToken = accessToken, authName = authName, mobile = mobile, code = code)
        }
        // TODO 是否需要支持将mobile和code用在此处
        return ResultModel.DEFAULT
    }

     suspend fun bindPhoneAndLogin(token: String?): ResultModel {
        val openID = this.openID
        val accessToken = this.accessToken
        val authName = this.authName
        if (openID != null && accessToken != null && authName != null) {
            return bindPhoneAndLogin(openID = openID, accessToken = accessToken, authName = authName, token = token)
        }
        return ResultModel.DEFAULT
    }

    /**
     * Shared by both public overloads; the arguments a caller leaves out stay null, so the code
     * path sends a null token and the token path sends a null mobile and code.
     */
    private suspend fun bindPhoneAndLogin(openID: String, accessToken: String, authName: String, mobile: String? = null, code: String? = null, token: String? = null): ResultModel {
        return performBindPhoneAndLogin(this, openID, accessToken, authName, mobile, code, token)
    }


    /**
     * 内部实现函数
     */
    companion object {

        /**
         * A null unionId is sent as an empty string. getOrNull turns a failed request into null,
         * which applyLoginModel passes to createResultModel without storing anything.
         */
        internal suspend fun performBindPhoneAndLogin(manager: IAccountManagerV2, openID: String, accessToken: String, authName: String, mobile: String? = null, code: String? = null, token: String? = null): ResultModel {
            val loginModel = RegisterAndLoginServicesV2.registerAndLoginInThirdPartyBindMobileCode(
                type = authName,
                openId = openID,
                unionId = manager.unionId.orEmpty(),
                accessToken = accessToken,
                userName = manager.nickname,
                userAvatar = manager.headImg,
                mobile = mobile,
                code = code,
                token = token).getOrNull()
            return manager.applyLoginModel(loginModel)
        }
    }

}
