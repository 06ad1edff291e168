/*
 * Turns network calls, given as RxJava Observables or coroutine Deferreds, into Kotlin Result
 * values under one shared error policy. The setSubscribeResult overloads await the call and, on
 * failure, pass the exception to handlerException. That method maps it to a code and a localized
 * message, reports it through ServerV2API.buriedPoint, may show a toast, and clears stored account
 * data on code 3. The failure is then rewrapped as a ResultException carrying that code and
 * message, with the original exception as its cause. Cancellation is rethrown at every stage, so a
 * cancelled coroutine still stops.
 */
package com.ralbenex.accountservices.servicesV2

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.netV2.exception.ResultException
import com.ralbenex.accountservices.utils.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import retrofit2.HttpException
import kotlinx.coroutines.Deferred
import com.google.gson.JsonParseException
import kotlinx.coroutines.rx3.awaitFirst

/**
 * Open base that service objects extend, so their API methods can return through the shared
 * setSubscribeResult helpers.
 */
open class AccountServicesV2 {
    /**
     * Labels error reports with the stack frame at fixed index 5 of the current thread, written as
     * "ClassName.methodName". With fewer than five frames it uses the deepest frame, and any
     * exception yields "Unknown".
     */
    private fun getCallingMethodName(): String {
        return try {
            val stackTrace = Thread.currentThread().stackTrace
            var methodName: String
            if (stackTrace.size < 5) {
                val lastTrace = stackTrace.last()
                methodName = lastTrace.className + "." + lastTrace.methodName
            } else {
                val lastTrace = stackTrace[5]
                methodName = lastTrace.className + "." + lastTrace.methodName

            }

            methodName
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }
    }

    /**
     * Converts a failure into a BaseModel. A ResultException keeps its own code and message, and
     * every other handled type gets code -1 with a string resource chosen by the kind of
     * exception.
     */
    suspend fun handlerException(methodName: String, isToast: Boolean, e: Exception): BaseModel {
        val errCode: Int
        val errMsg: String
        val appContext = AccountConfig.appContext()
        when (e) {
            is ResultException -> {
                errCode = e.errCode
                errMsg = "${e.errMsg}"
            }

            is ConnectException, is UnknownHostException -> {
                errCode = -1
                errMsg = appContext.resources.getString(R.string.account_services_connect_error)
            }

            is InterruptedIOException -> {
                errCode = -1
                errMsg =
                    appContext.resources.getString(R.string.account_services_connect_timeout)
            }

            is JsonParseException, is JSONException, is ParseException -> {
                errCode = -1
                errMsg = appContext.resources.getString(R.string.account_services_parse_error)
            }

            is HttpException -> {
                errCode = -1
                errMsg = appContext.resources.getString(R.string.account_services_bad_network)
            }

            is CancellationException -> {
                // Cancellation is not reported as an error. Rethrowing it lets the cancelled
                // coroutine stop instead of showing a toast or clearing data.
                throw e
            }

            else -> {
                errCode = -1
                errMsg =
                    appContext.resources.getString(R.string.account_services_unknown_error)
            }
        }
        //错误埋点上报
        ServerV2API.buriedPoint.buriedPoint("resulterr", " $e=>$methodName").commit()
        // Skips the toast when the calling coroutine is no longer active, though the report above
        // has already been sent.
        if (coroutineContext.isActive){
            onException(isToast, errMsg, errCode, appContext)
        }
        // Only a ResultException can carry code 3, because every other branch sets -1. That code
        // clears all stored account data.
        if (errCode == 3) {
            loginOut()
        }

        return BaseModel(errCode, errMsg)
    }

    fun loginOut() {
        AccountDataMeter.clearAllData()
    }

    /**
     * Shows the message with duration argument 0. A null message shows nothing.
     */
    fun onException(message: String?, code: Int, context: Context) {
        message?.let { xmessage ->
            ToastUtils.showToast(context, xmessage, 0)
        }
    }

    /**
     * Runs the upstream on the IO scheduler and delivers callbacks on the Android main thread, for
     * callers that use Observers instead of coroutines.
     */
    fun <T : Any> setSubscribe(observable: Observable<T>, observer: Observer<T>) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    suspend fun <T : Any> setSubscribeResult(
        observable: Observable<T>,
        isToast: Boolean = true
    ): Result<T> {
        // Read before the first suspension point, while the thread's stack still holds the
        // synchronous call chain.
        val methodName: String = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        try {
            // Takes only the first emission. An Observable that completes without emitting throws
            // NoSuchElementException, which falls into the generic branch as code -1 with the
            // unknown-error text.
            val value = observable.awaitFirst()
            return if (value != null) {
                Result.success(value)
            } else {
                val resultException =
                    ResultException(-1, "data is null", NullPointerException())
                return Result.failure(resultException)
            }
        } catch (e: CancellationException) {
            // The CancellationException branch is caught before Exception, so cancellation
            // propagates instead of becoming a failed Result.
            throw e
        } catch (e: Exception) {
            val xModel = handlerException(methodName, isToast, e)
            e.printStackTrace()
            // For example, a ConnectException becomes ResultException(-1, connect-error text, that
            // ConnectException).
            val resultException = ResultException(xModel.code, xModel.msg, e)
            return Result.failure(resultException)
        }
    }

    /**
     * Shows a toast only when the caller opted in through isToast, which defaults to true in
     * setSubscribeResult.
     */
    fun onException(
        isToast: Boolean,
        message: String?,
        code: Int,
        context: Context
    ) {
        if (isToast) {
            onException(message, code, context)
        }
    }

    /**
     * The JVM compiles an extension's receiver as its first parameter, so without JvmName this
     * would clash with the member setSubscribeResult(Observable, Boolean).
     */
    @JvmName("setSubscribeResultOfObservable")
    suspend fun <T : Any> Observable<T>.setSubscribeResult(isToast: Boolean = true) = setSubscribeResult(this, isToast)

    /**
     * The JvmName avoids the same JVM signature clash with the member setSubscribeResult(Deferred,
     * Boolean).
     */
    @JvmName("setSubscribeResultOfDeferred")
    suspend fun <T> Deferred<T>.setSubscribeResult(isToast: Boolean = true) = setSubscribeResult(this, isToast)

    suspend fun <T> setSubscribeResult(
        deferred: Deferred<T>,
        isToast: Boolean = true
    ): Result<T> {
        val methodName: String = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        try {
            // await rethrows whatever exception completed the Deferred, so failures of the async
            // work follow the same mapping as Observable failures.
            return Result.success(deferred.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val xModel = handlerException(methodName, isToast, e)
            e.printStackTrace()
            val resultException = ResultException(xModel.code, xModel.msg, e)
            return Result.failure(resultException)
        }
    }

}
