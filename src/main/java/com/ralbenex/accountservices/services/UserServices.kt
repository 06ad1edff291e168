/*
 * Each account request from ServerAPI.userAPI is exposed in two forms: a suspend function that
 * awaits the first emission of the request's Observable, and a @JvmStatic form that hands the same
 * Observable and a BaseObserver to setSubscribe. In the suspend form, the caller's method name is
 * captured before the await. A failure other than cancellation is then sorted into a code and a
 * localized message, reported through ServerAPI.buriedPoint, and passed to onException while the
 * coroutine is still active. Server codes 1001 or 1002 also clear AccountDataMeter. The caller
 * therefore gets a model whose code and msg describe the error instead of an exception, except for
 * cancellation, which is rethrown.
 */
package com.ralbenex.accountservices.services

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.BindAuthModel
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.MemStatusModel
import com.ralbenex.accountservices.moudle.RegisterModel
import com.ralbenex.accountservices.moudle.ResetNameAndAvatarModel
import com.ralbenex.accountservices.moudle.UserInfoModel
import com.ralbenex.accountservices.net.BaseObserver
import com.ralbenex.accountservices.net.ServerAPI
import com.ralbenex.accountservices.net.exception.ResultException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import org.json.JSONException
import retrofit2.HttpException
import com.google.gson.JsonParseException
import kotlinx.coroutines.rx3.awaitFirst
import okhttp3.RequestBody

/**
 * Keeps no fields of its own: every method reads ServerAPI.userAPI and, on failure,
 * AccountConfig.appContext at call time, so nothing is cached between requests.
 */
object UserServices : AccountServices() {

            /**
             * Suspending third-party binding request. It returns the BindAuthModel from the first
             * emission, or, on any failure other than cancellation, a new BindAuthModel whose code
             * and msg describe the error. The five strings go to the API unchanged.
             */
            suspend fun bindThirdAccount(token: String, openid: String, accessToken: String, authName: String, qqAppId: String): BindAuthModel {
                val observable = ServerAPI.userAPI.bindThirdAccount(token, openid, accessToken, authName, qqAppId)
                val method: String = try {
                    // Read before awaitFirst suspends, while the thread's stack still leads back to the
                    // caller. If the lookup throws, the report carries "Unknown", so a failed
                    // lookup never replaces the request's own error.
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    // awaitFirst subscribes, suspends until the first item and resumes with it. An
                    // error from the source is thrown here, and a source that completes without an
                    // item throws NoSuchElementException, which ends in the unknown-error branch
                    // below.
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    // Cancellation must keep propagating so the coroutine can finish being
                    // cancelled. Without this clause, the generic catch below would swallow it and
                    // hand an error model back from a cancelled coroutine.
                    throw e
                } catch (e: Exception) {
                    // Only the ResultException branch replaces -1, so every network, parse or HTTP
                    // failure reaches the caller with code -1.
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    // The branches are tested top to bottom and the first match wins. For example,
                    // a SocketTimeoutException is an InterruptedIOException and gets the timeout
                    // message, while a refused connection is a ConnectException and gets the
                    // connect-error message.
                    if (e is ResultException) {
                        code = e.errCode
                        // If errMsg is null, toString() gives the text "null" instead of throwing.
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    // A non-cancellation exception can still arrive after the job has been
                    // cancelled. This check skips onException for a caller that is no longer
                    // active, while the report above and the data clear below still run.
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    // Only a ResultException can set these codes, so connection, timeout and parse
                    // failures never clear AccountDataMeter. The clear runs after onException has
                    // been called.
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    // The reflective call needs a public no-argument constructor on the model.
                    // Without one, newInstance throws, and that exception leaves this catch block
                    // and reaches the caller instead of a model.
                    val t: BindAuthModel = BindAuthModel::class.java.newInstance()
                    // Only code and msg are written, so every other field of the returned object
                    // keeps its constructor default.
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Binding-status query with the same flow as bindThirdAccount, keyed only by token. On
             * failure it returns a BindStatusModel that carries the mapped code and msg.
             */
            suspend fun getBindAccountStatus(token: String): BindStatusModel {
                val observable = ServerAPI.userAPI.getBindAccountStatus(token)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    // A successful first emission is returned directly and skips the report,
                    // onException and the data clear.
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    // The context is read only on the failure path, so a successful call never
                    // touches resources.
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    // This runs whether or not the coroutine is still active, so a call that
                    // failed after cancellation can still clear stored account data when the
                    // server sent 1001 or 1002.
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: BindStatusModel = BindStatusModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * User-info query keyed by token. Successes and failures are handled as in the methods
             * above, and a failure yields a UserInfoModel with only code and msg filled in.
             */
            suspend fun getUserInfo(token: String): UserInfoModel {
                val observable = ServerAPI.userAPI.getUserInfo(token)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Worked case: a ResultException with errCode 1002 sets code to 1002 and msg
                    // to its errMsg. The failure is then reported and passed to onException if the
                    // coroutine is active, AccountDataMeter is cleared, and the returned
                    // UserInfoModel has code 1002.
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        // The first argument is passed as true on every path here, so only msg,
                        // code and context vary between calls.
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: UserInfoModel = UserInfoModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Membership-state query keyed by token. On failure it returns a MemStatusModel with
             * the mapped code and msg.
             */
            suspend fun getUserMemState(token: String): MemStatusModel {
                val observable = ServerAPI.userAPI.getUserMemState(token)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    // An unclassified failure, such as NoSuchElementException from an empty
                    // stream, keeps code -1 and gets the unknown-error message.
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: MemStatusModel = MemStatusModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Logout request keyed by token. Its result type is BaseModel itself, so a failure
             * returns a plain BaseModel with code and msg set.
             */
            suspend fun logout(token: String): BaseModel {
                val observable = ServerAPI.userAPI.logout(token)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    // This method only returns the model. Whether local account data is cleared on
                    // success is left to the caller, because the clear here happens only for codes
                    // 1001 and 1002 on failure.
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: BaseModel = BaseModel::class.java.newInstance()
                    // t is declared as BaseModel, so this check always passes here.
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Avatar upload: the RequestBody goes to the API unchanged together with the token. On
             * failure it returns a ResetNameAndAvatarModel with the mapped code and msg.
             */
            suspend fun resetHeadImage(token: String, body: RequestBody): ResetNameAndAvatarModel {
                val observable = ServerAPI.userAPI.resetHeadImage(token, body)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        // onException receives the same msg that is stored on the returned model,
                        // so both show the same text.
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: ResetNameAndAvatarModel = ResetNameAndAvatarModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Name-change request that sends token and account to the API. It shares
             * ResetNameAndAvatarModel with resetHeadImage, so both report failures through the
             * same model type.
             */
            suspend fun resetName(token: String, account: String): ResetNameAndAvatarModel {
                val observable = ServerAPI.userAPI.resetName(token, account)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    // Errors from the server-side result check surface here as ResultException and
                    // take the first branch below.
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: ResetNameAndAvatarModel = ResetNameAndAvatarModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Password reset. It is the only suspend method here that sends no token; mobileCode,
             * account, code and password are passed unchanged, and a failure returns a
             * RegisterModel.
             */
            suspend fun resetPsd(mobileCode: String, account: String, code: String, password: String): RegisterModel {
                val observable = ServerAPI.userAPI.resetPsd(mobileCode,account, code, password)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Inside this catch block the local code shadows the code parameter, so every
                    // later use of code in the block means the error code, never the verification
                    // code that was passed in.
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: RegisterModel = RegisterModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Bound-phone update that passes token, mobileCode, account and code unchanged. On
             * failure it returns a BindPhoneModel.
             */
            suspend fun updateBindPhone(token: String, mobileCode: String, account: String, code: String): BindPhoneModel {
                val observable = ServerAPI.userAPI.updateBindPhone(token, mobileCode, account, code)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // As in resetPsd, this local shadows the code parameter for the rest of the
                    // catch block.
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: BindPhoneModel = BindPhoneModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }



            /**
             * Password change that sends token, account, old and new password. Its result type is
             * BindPhoneModel, so a failure returns a BindPhoneModel with the mapped code and msg.
             */
            suspend fun updatePsd(token: String, account: String, oldPwd: String, newPwd: String): BindPhoneModel {
                val observable = ServerAPI.userAPI.updatePsd(token, account, oldPwd, newPwd)
                val method: String = try {
                    getCallingMethodName()
                } catch (e: java.lang.Exception) {
                    "Unknown"
                }
                try {
                    return observable.awaitFirst()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    var code = -1
                    var msg = ""
                    val context: Context = AccountConfig.appContext
                    if (e is ResultException) {
                        code = e.errCode
                        msg = e.errMsg.toString()
                    } else if (e is ConnectException || e is UnknownHostException) {
                        msg = context.getResources().getString(R.string.account_services_connect_error)
                    } else if (e is InterruptedIOException) {
                        msg = context.getResources().getString(R.string.account_services_connect_timeout)
                    } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                        e.printStackTrace()
                        msg = context.getResources().getString(R.string.account_services_parse_error)
                    } else if (e is HttpException) {
                        msg = context.getResources().getString(R.string.account_services_bad_network)
                    } else {
                        msg = context.getResources().getString(R.string.account_services_unknown_error)
                    }
                    //埋点-异常打印
                    val buriedPoint = ServerAPI.buriedPoint.buriedPoint("resulterr", " $e=>$method")
                    // The report is committed before onException and the data clear, so it is sent
                    // even if a later step throws.
                    buriedPoint.commit()
                    if (coroutineContext.isActive) {
                        onException(true, msg, code, context)
                    }
                    if (code == 1001 || code == 1002) {
                        AccountDataMeter.clearAllData()
                    }
                    e.printStackTrace()
                    val t: BindPhoneModel = BindPhoneModel::class.java.newInstance()
                    if (t is BaseModel) {
                        t.code = code
                        t.msg = msg
                    }
                    return t
                }
            }


    @JvmStatic
    fun getBindAccountStatus(token: String, observer: BaseObserver<BindStatusModel>) {
        val subscribe = ServerAPI.userAPI.getBindAccountStatus(token)
        // The Observable is built here and handed to setSubscribe without being subscribed by this
        // method.
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of getUserInfo: the same request, with delivery left to setSubscribe and the
     * observer.
     */
    @JvmStatic
    fun getUserInfo(token: String, observer: BaseObserver<UserInfoModel>) {
        val subscribe = ServerAPI.userAPI.getUserInfo(token)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of getUserMemState, keyed only by token.
     */
    @JvmStatic
    fun getUserMemState(token: String, observer: BaseObserver<MemStatusModel>) {
        val subscribe = ServerAPI.userAPI.getUserMemState(token)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of logout. The observer is typed on BaseModel, matching the suspend version's
     * result.
     */
    @JvmStatic
    fun logout(token: String, observer: BaseObserver<BaseModel>) {
        val subscribe = ServerAPI.userAPI.logout(token)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of resetHeadImage. The RequestBody is passed straight to the API call.
     */
    @JvmStatic
    fun resetHeadImage(
        token: String,
        body: RequestBody,
        observer: BaseObserver<ResetNameAndAvatarModel>
    ) {
        val subscribe = ServerAPI.userAPI.resetHeadImage(token, body)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of resetName, which shares ResetNameAndAvatarModel with the avatar upload.
     */
    @JvmStatic
    fun resetName(
        token: String,
        account: String,
        observer: BaseObserver<ResetNameAndAvatarModel>
    ) {
        val subscribe = ServerAPI.userAPI.resetName(token, account)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of resetPsd. Like the suspend version it takes no token, and its observer
     * receives RegisterModel.
     */
    @JvmStatic
    fun resetPsd(
        mobileCode: String, account: String,
        code: String,
        password: String,
        observer: BaseObserver<RegisterModel>
    ) {
        val subscribe = ServerAPI.userAPI.resetPsd(mobileCode,account, code, password)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of updateBindPhone. Here code stays the verification code all the way to the
     * API call, since nothing shadows it.
     */
    @JvmStatic
    fun updateBindPhone(
        token: String,
        mobileCode: String,
        account: String,
        code: String,
        observer: BaseObserver<BindPhoneModel>
    ) {
        val subscribe = ServerAPI.userAPI.updateBindPhone(token, mobileCode, account, code)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of updatePsd, whose observer is typed on BindPhoneModel like the suspend
     * version.
     */
    @JvmStatic
    fun updatePsd(
        token: String,
        account: String,
        oldPwd: String,
        newPwd: String,
        observer: BaseObserver<BindPhoneModel>
    ) {
        val subscribe = ServerAPI.userAPI.updatePsd(token, account, oldPwd, newPwd)
        setSubscribe(subscribe, observer)
    }

    /**
     * Callback form of bindThirdAccount: the five strings go to the API in the same order as in
     * the suspend version.
     */
    @JvmStatic
    fun bindThirdAccount(
        token: String,
        openid: String,
        accessToken: String,
        authName: String,
        qqAppId: String,
        observer: BaseObserver<BindAuthModel>
    ) {
        val subscribe = ServerAPI.userAPI.bindThirdAccount(token,openid,accessToken, authName, qqAppId)
        setSubscribe(subscribe, observer)
    }

}
