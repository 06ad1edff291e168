/*
 * Wraps the login, registration, phone-lookup and third-party binding endpoints of
 * ServerAPI.loginAPI in two forms. Each callback form builds the request Observable and hands it,
 * with a BaseObserver, to the inherited setSubscribe, so results and errors reach that observer.
 * Each suspend form passes the same Observable to awaitModel. awaitModel suspends until the result
 * arrives; on any failure other than cancellation it logs and reports the failure, then returns an
 * empty model carrying an error code and message. Callers of the suspend forms check the model's
 * code instead of catching exceptions.
 */
package com.ralbenex.accountservices.services

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.GetMobileModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.net.BaseObserver
import com.ralbenex.accountservices.net.ServerAPI
import com.ralbenex.accountservices.net.exception.ResultException
import io.reactivex.rxjava3.core.Observable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import com.google.gson.JsonParseException
import retrofit2.HttpException
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.isActive

object LoginServices : AccountServices() {

    /**
     * 获取手机号
     */
    @JvmStatic
    fun getMobile(token: String, observer: BaseObserver<GetMobileModel>) {
        // This returns at once, and the outcome arrives only through observer, under whatever
        // subscription setSubscribe sets up.
        setSubscribe(ServerAPI.loginAPI.getMobile(token), observer)
    }

    /**
     * 阿里云一键登录用token登录
     */
    @JvmStatic
    fun loginWithAliOneKeyToken(token: String, observer: BaseObserver<LoginModel>) {
        setSubscribe(ServerAPI.loginAPI.loginWithAliOneKeyToken(token), observer)
    }

    /**
     * 返回的token 登录
     */
    @JvmStatic
    fun loginWithMobileVerifyToken(token: String, mobile: String, observer: BaseObserver<LoginModel>) {
        setSubscribe(ServerAPI.loginAPI.loginWithMobileVerifyToken(token, mobile), observer)
    }

    /**
     * 密码登录
     */
    @JvmStatic
    fun loginWithPsd(
        mobileCode: String = "86",
        mobile: String,
        password: String,
        observer: BaseObserver<LoginModel>
    ) {
        // mobileCode defaults to "86" only for Kotlin callers; with @JvmStatic and no
        // @JvmOverloads, Java callers must pass every argument.
        setSubscribe(ServerAPI.loginAPI.loginWithPsd(mobileCode, mobile, password), observer)
    }

    /**
     * 验证码登录
     */
    @JvmStatic
    fun loginWithVerificationCode(
        mobileCode: String = "86",
        mobile: String,
        code: String,
        observer: BaseObserver<LoginModel>
    ) {
        setSubscribe(ServerAPI.loginAPI.loginWithVerificationCode(mobileCode, mobile, code),observer)
    }

    /**
     * 第三方授权登录
     */
    @JvmStatic
    fun loginWithThirdAuthorization(
        openid: String,
        accessToken: String,
        authName: String,
        qqAppId: String? = null,
        observer: BaseObserver<LoginModel>
    ) {
        setSubscribe(ServerAPI.loginAPI.loginWithThirdAuthorization(openid, accessToken, authName, qqAppId), observer)
    }

    /**
     * 注册
     */
    @JvmStatic
    fun register(
        mobileCode: String = "86",
        mobile: String,
        password: String,
        code: String,
        observer: BaseObserver<RegisterModel>
    ) {
        setSubscribe(ServerAPI.loginAPI.register(mobileCode, mobile, password, code), observer)
    }

    /**
     * 第三方账号绑定手机号
     */
    @JvmStatic
    fun thirdBindMobile(
        openid: String,
        accessToken: String,
        authName: String,
        mobile: String?,
        code: String?,
        qqAppId: String?,
        token: String?,
        observer: BaseObserver<LoginModel>
    ) {
        setSubscribe(ServerAPI.loginAPI.thirdBindMobile(openid, accessToken, authName, mobile, code, qqAppId, token), observer)
    }

    /**
     * 等待请求结果；出错时上报、提示，并返回带错误码和错误信息的空模型
     */
    private suspend inline fun <reified T : Any> awaitModel(observable: Observable<T>): T {
        // The calling method name is used only in the buried-point log line; if looking it up
        // throws, "Unknown" is logged and the request still runs.
        val methodName = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            observable.awaitFirst()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not converted, so a cancelled caller stops instead of
            // receiving an error model.
            throw e
        } catch (e: Exception) {
            val context: Context = AccountConfig.getContext()
            val errCode: Int
            val errMsg: String
            if (e is ResultException) {
                errCode = e.errCode
                errMsg = e.errMsg.toString()
            } else {
                // Every failure that is not a ResultException gets code -1. A ConnectException
                // yields the connect-error string. A SocketTimeoutException, being an
                // InterruptedIOException, yields the timeout string.
                errCode = -1
                errMsg = when (e) {
                    is ConnectException, is UnknownHostException ->
                        context.resources.getString(R.string.account_services_connect_error)
                    is InterruptedIOException ->
                        context.resources.getString(R.string.account_services_connect_timeout)
                    is JsonParseException, is JSONException, is ParseException -> {
                        // Parse failures print their stack trace here as well as at the end of the
                        // catch block.
                        e.printStackTrace()
                        context.resources.getString(R.string.account_services_parse_error)
                    }
                    is HttpException ->
                        context.resources.getString(R.string.account_services_bad_network)
                    else ->
                        context.resources.getString(R.string.account_services_unknown_error)
                }
            }
            // Every failure except cancellation is sent to the "resulterr" buried point, with the
            // exception and method name in one entry, before any other handling.
            ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$methodName").commit()
            // onException runs only while the current coroutine context is active.
            // Otherwise the failure is still logged and returned as a model.
            if (coroutineContext.isActive) {
                onException(true, errMsg, errCode, context)
            }
            // A code of 1001 or 1002 clears all stored account data through AccountDataMeter,
            // whether or not onException ran.
            if (errCode == 1001 || errCode == 1002) {
                AccountDataMeter.clearAllData()
            }
            e.printStackTrace()
            // T needs a public no-argument constructor because the instance is made by reflection;
            // if that fails, the exception leaves this catch block and reaches the caller.
            val result = T::class.java.newInstance()
            // If T is not a BaseModel, the new instance is returned with no code or message set.
            val model = result as? BaseModel
            if (model != null) {
                model.code = errCode
                model.msg = errMsg
            }
            result
        }
    }
    
    /**
     * These suspend methods mirror the callback methods above but return the model directly. For
     * example, a connection failure comes back as a model with code -1 and the connect-error
     * message.
     */
    suspend fun getMobile(token: String): GetMobileModel =
        awaitModel(ServerAPI.loginAPI.getMobile(token))

    suspend fun loginWithAliOneKeyToken(token: String): LoginModel =
        awaitModel(ServerAPI.loginAPI.loginWithAliOneKeyToken(token))

    suspend fun loginWithMobileVerifyToken(token: String, mobile: String): LoginModel =
        awaitModel(ServerAPI.loginAPI.loginWithMobileVerifyToken(token, mobile))

    suspend fun loginWithPsd(
        mobileCode: String = "86",
        mobile: String,
        password: String,
    ): LoginModel =
        awaitModel(ServerAPI.loginAPI.loginWithPsd(mobileCode, mobile, password))

    suspend fun loginWithThirdAuthorization(
        openid: String,
        accessToken: String,
        authName: String,
        qqAppId: String? = null,
    ): LoginModel =
        awaitModel(ServerAPI.loginAPI.loginWithThirdAuthorization(openid, accessToken, authName, qqAppId))

    suspend fun loginWithVerificationCode(
        mobileCode: String = "86",
        mobile: String,
        code: String,
    ): LoginModel =
        awaitModel(ServerAPI.loginAPI.loginWithVerificationCode(mobileCode, mobile, code))

    suspend fun register(
        mobileCode: String = "86",
        mobile: String,
        password: String,
        code: String,
    ): RegisterModel =
        awaitModel(ServerAPI.loginAPI.register(mobileCode, mobile, password, code))

    /**
     * Unlike the callback version, mobile, code, qqAppId and token default to null, so callers
     * pass only the values their binding flow needs.
     */
    suspend fun thirdBindMobile(
        openid: String,
        accessToken: String,
        authName: String,
        mobile: String? = null,
        code: String? = null,
        qqAppId: String? = null,
        token: String? = null,
    ): LoginModel =
        awaitModel(ServerAPI.loginAPI.thirdBindMobile(openid, accessToken, authName, mobile, code, qqAppId, token))


}
