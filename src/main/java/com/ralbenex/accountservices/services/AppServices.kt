/*
 * Wraps three account-service requests: an app-update check, an email verification code and a
 * mobile verification code. Each comes in two calling styles. The suspend versions build the
 * request stream and wait for its first item. On any failure other than cancellation, they turn
 * the exception into an error code and message and report it through the buried-point reporter.
 * They then call onException if the coroutine is still active, clear stored account data for codes
 * 1001 and 1002, and return a model carrying that code and message instead of throwing. The
 * @JvmStatic versions pass the same streams and a caller's observer to setSubscribe.
 */
package com.ralbenex.accountservices.services

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.net.BaseObserver
import com.ralbenex.accountservices.net.ServerAPI
import com.ralbenex.accountservices.net.exception.ResultException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import kotlinx.coroutines.rx3.awaitFirst
import retrofit2.HttpException
import kotlinx.coroutines.isActive
import com.google.gson.JsonParseException

/**
 * A single shared instance with no fields of its own, so each call works only from its arguments
 * and the shared ServerAPI, AccountConfig and AccountDataMeter singletons.
 */
object AppServices : AccountServices() {


    /**
     * The result is either the server's model or a model built in the catch block with code and
     * msg set, so callers check code instead of catching exceptions; only cancellation is thrown.
     */
    suspend fun checkAppUpdate(
        channel: String
    ): CheckAppInfoModel {
        // Only builds the request stream; nothing is sent until awaitFirst subscribes below.
        val deferred = ServerAPI.API.checkAppUpdate(channel)
        // The caller name is taken before waiting, and if that lookup throws, "Unknown" is used so
        // the error report still has text.
        val caller = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            // awaitFirst suspends until the first emitted item and then cancels the subscription;
            // an error signalled by the stream is thrown here and handled below.
            deferred.awaitFirst()
        } catch (e: Exception) {
            // Rethrowing keeps structured cancellation working: the coroutine ends as cancelled
            // instead of returning an error model.
            if (e is CancellationException) {
                throw e
            }
            val app = AccountConfig.appContext
            val errCode: Int
            val errMsg: String
            // A ResultException keeps the server's code and message, so for example errCode 1001
            // passes through and later clears stored data. Any other exception gets -1 and a local
            // string chosen by type, first match wins. An UnknownHostException gives -1 with the
            // connect-error text, and a SocketTimeoutException, being an InterruptedIOException,
            // gives the timeout text.
            if (e is ResultException) {
                errCode = e.errCode
                errMsg = "${e.errMsg}"
            } else {
                errCode = -1
                errMsg = when (e) {
                    is ConnectException, is UnknownHostException -> {
                        app.resources.getString(R.string.account_services_connect_error)
                    }

                    is InterruptedIOException -> {
                        app.resources.getString(R.string.account_services_connect_timeout)
                    }

                    is JsonParseException, is JSONException, is ParseException -> {
                        // Parse failures are printed here and again at the end of the catch block,
                        // so they appear twice in the log.
                        e.printStackTrace()
                        app.resources.getString(R.string.account_services_parse_error)
                    }

                    is HttpException -> {
                        app.resources.getString(R.string.account_services_bad_network)
                    }

                    else -> {
                        app.resources.getString(R.string.account_services_unknown_error)
                    }
                }
            }
            // Every failure that reaches this point is reported under "resulterr" with text of the
            // form "<exception> => <caller>", and commit sends it immediately.
            ServerAPI.buriedPoint.buriedPoint(
                "resulterr",
                "$e => $caller"
            ).commit()

            // This call passes false, while the verification-code calls pass true. onException
            // runs only while the coroutine is still active.
            if (coroutineContext.isActive) {
                onException(false, errMsg, errCode, app)
            }
            // Codes 1001 and 1002 both wipe AccountDataMeter. This runs after onException, so the
            // wipe follows the notification.
            if (errCode == 1001) {
                AccountDataMeter.clearAllData()
            }
            if (errCode == 1002) {
                AccountDataMeter.clearAllData()
            }
            e.printStackTrace()
            // Created by reflection through the class's no-argument constructor; only code and msg
            // are set, and every other field keeps its default.
            return CheckAppInfoModel::class.java.newInstance().apply {
                code = errCode
                msg = errMsg
            }
        }
    }

    /**
     * Same flow as checkAppUpdate: build the stream, await it, map failures, report, clear data
     * for 1001 or 1002. The only difference is that onException receives true.
     */
    suspend fun getEmailVerificationCode(
        email: String
    ): BaseModel {
        val deferred = ServerAPI.API.getEmailVerificationCode(email)
        val caller = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            deferred.awaitFirst()
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            val app = AccountConfig.appContext
            val errCode: Int
            val errMsg: String
            if (e is ResultException) {
                errCode = e.errCode
                errMsg = "${e.errMsg}"
            } else {
                errCode = -1
                errMsg = when (e) {
                    is ConnectException, is UnknownHostException -> {
                        app.resources.getString(R.string.account_services_connect_error)
                    }

                    is InterruptedIOException -> {
                        app.resources.getString(R.string.account_services_connect_timeout)
                    }

                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        app.resources.getString(R.string.account_services_parse_error)
                    }

                    is HttpException -> {
                        app.resources.getString(R.string.account_services_bad_network)
                    }

                    else -> {
                        app.resources.getString(R.string.account_services_unknown_error)
                    }
                }
            }
            ServerAPI.buriedPoint.buriedPoint(
                "resulterr",
                "$e => $caller"
            ).commit()

            if (coroutineContext.isActive) {
                onException(true, errMsg, errCode, app)
            }
            if (errCode == 1001) {
                AccountDataMeter.clearAllData()
            }
            if (errCode == 1002) {
                AccountDataMeter.clearAllData()
            }
            e.printStackTrace()
            return BaseModel::class.java.newInstance().apply {
                code = errCode
                msg = errMsg
            }
        }
    }

    /**
     * mobileCode defaults to "86" and is sent to the API ahead of mobile and type. Failures follow
     * the same mapping, with onException given true.
     */
    suspend fun getMobileVerificationCode(
        mobile: String,
        type: String,
        mobileCode: String = "86"
    ): BaseModel {
        val deferred = ServerAPI.API.getMobileVerificationCode(mobileCode, mobile, type)
        val caller = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            deferred.awaitFirst()
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            val app = AccountConfig.appContext
            val errCode: Int
            val errMsg: String
            if (e is ResultException) {
                errCode = e.errCode
                errMsg = "${e.errMsg}"
            } else {
                errCode = -1
                errMsg = when (e) {
                    is ConnectException, is UnknownHostException -> {
                        app.resources.getString(R.string.account_services_connect_error)
                    }

                    is InterruptedIOException -> {
                        app.resources.getString(R.string.account_services_connect_timeout)
                    }

                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        app.resources.getString(R.string.account_services_parse_error)
                    }

                    is HttpException -> {
                        app.resources.getString(R.string.account_services_bad_network)
                    }

                    else -> {
                        app.resources.getString(R.string.account_services_unknown_error)
                    }
                }
            }
            ServerAPI.buriedPoint.buriedPoint(
                "resulterr",
                "$e => $caller"
            ).commit()

            if (coroutineContext.isActive) {
                onException(true, errMsg, errCode, app)
            }
            if (errCode == 1001) {
                AccountDataMeter.clearAllData()
            }
            if (errCode == 1002) {
                AccountDataMeter.clearAllData()
            }
            e.printStackTrace()
            return BaseModel::class.java.newInstance().apply {
                code = errCode
                msg = errMsg
            }
        }
    }

    /**
     * Forwards with "86" written out, so the call resolves to the three-argument suspend version
     * above rather than to itself.
     */
    suspend fun getMobileVerificationCode(
        mobile: String,
        type: String
    ): BaseModel {
        return getMobileVerificationCode(mobile, type, "86")
    }

    /**
     * Callback style: this path has no error mapping, reporting or data clearing, and whatever the
     * stream emits or signals is delivered to the observer through setSubscribe.
     */
    @JvmStatic
    fun checkAppUpdate(
        channel: String,
        observer: BaseObserver<CheckAppInfoModel>
    ) {
        setSubscribe(ServerAPI.API.checkAppUpdate(channel), observer)
    }

    /**
     * Same callback style as checkAppUpdate; the caller's observer receives the raw BaseModel or
     * error from the email request.
     */
    @JvmStatic
    fun getEmailVerificationCode(
        email: String,
        observer: BaseObserver<BaseModel>
    ) {
        setSubscribe(ServerAPI.API.getEmailVerificationCode(email), observer)
    }

    @JvmStatic
    fun getMobileVerificationCode(
        mobileCode: String = "86",
        mobile: String,
        type: String,
        baseObserver: BaseObserver<BaseModel>
    ) {
        setSubscribe(ServerAPI.API.getMobileVerificationCode(mobileCode, mobile, type), baseObserver)
    }

    /**
     * Forwards to the version above with "86" as the country code and the observer unchanged.
     */
    @JvmStatic
    fun getMobileVerificationCode(
        mobile: String,
        type: String,
        observer: BaseObserver<BaseModel>
    ) {
        getMobileVerificationCode("86", mobile, type, observer)
    }


}
