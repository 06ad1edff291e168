/*
 * Declares the shared account manager contract, covering the login variants, logout, attaching to
 * and detaching from an activity, forwarding activity results and the third-party identity fields
 * these flows fill in. The default bindPhone methods need openID, accessToken and authName to be
 * set. They send these with the phone data and the configured QQ app id to
 * LoginServices.thirdBindMobile. The reply then goes through applyLoginModel, which stores the
 * login data in AccountDataMeter and builds the ResultModel.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.services.LoginServices

interface IAccountManager {

    var tag: Int

    var ifDirectLoginServer: Boolean

    var accessToken: String?
    var unionId: String?
    var authName: String?
    var nickname: String?
    var headImg: String?
    var openID: String?

    //执行登录
    suspend fun login(): ResultModel
    //只进行静默登录  非常规登录
    suspend fun silentLogin(): ResultModel
    suspend fun logout(): ResultModel
    //取消授权
    suspend fun cancelAuthorization(): ResultModel = ResultModel.DEFAULT
    //只进行登录不去服务端
    suspend fun onlySignIn(): ResultModel
    fun attach(activity: ComponentActivity)
    fun detach()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)


    //绑定手机号
    suspend fun bindPhone(mobile: String?, code: String?): ResultModel {
        // If any of openID, accessToken or authName is null, no request is made and
        // ResultModel.DEFAULT is returned.
        return openID?.let { openId ->
            accessToken?.let { accessToken ->
                authName?.let { authName ->
                    bindPhone(
                        openId,
                        accessToken,
                        authName,
                        mobile,
                        code,
                        qqAppId = AccountConfig.instance.qqConfig?.appID
                    )
                }
            }
        } ?: ResultModel.DEFAULT
    }

    //绑定手机号
    suspend fun bindPhone(token: String?): ResultModel {
        // This uses the same null rule as the overload above, but sends a token instead of a
        // mobile number and code, which stay null.
        return openID?.let { openId ->
            accessToken?.let { accessToken ->
                authName?.let { authName ->
                    bindPhone(
                        openId,
                        accessToken,
                        authName,
                        token = token,
                        qqAppId = AccountConfig.instance.qqConfig?.appID
                    )
                }
            }
        } ?: ResultModel.DEFAULT
    }

    /**
     * The defaults let each public overload fill in only its own fields. Note that the arguments
     * to thirdBindMobile put qqAppId before token, an order that differs from this parameter list.
     */
    private suspend fun bindPhone(
        openId: String,
        accessToken: String,
        authName: String,
        mobile: String? = null,
        code: String? = null,
        token: String? = null,
        qqAppId: String? = null
    ): ResultModel {

        return LoginServices.thirdBindMobile(
            openId,
            accessToken,
            authName,
            mobile,
            code,
            qqAppId,
            token
        ).let {
            applyLoginModel(it)
        }

    }

    //统一处理LoginModel
    fun applyLoginModel(loginModel: LoginModel?): ResultModel {
        // A null model or null data skips storage, but a result is still built from the model.
        loginModel?.data?.let { data ->
            AccountDataMeter.applyLoginModel(data)
            // The third-party ids are stored only when openID is set, and authName is written only
            // if it is also non-null.
            openID?.let { openID ->
                authName?.let { AccountDataMeter.thirdAccountAuthName = it }
                AccountDataMeter.openID = openID
            }?.let {
                // Both returns build the same result, so this branch only decides whether the ids
                // are saved.
                return ResultModel.createResultModel(loginModel)
            }
        }
        return ResultModel.createResultModel(loginModel)
    }

}
