/*
 * Wraps RxJava Observables for network calls. The suspend helpers wait for the first emission,
 * turn any failure into a user-facing string resource, record the failure through
 * ServerAPI.buriedPoint and can show a Toast. setSubscribe rethrows the failure.
 * setSubscribeResult returns it as a Result.failure and clears local account data for codes 1001
 * and 1002. A separate overload skips coroutines: it subscribes on the IO scheduler and delivers
 * results to an Observer on the Android main thread.
 */
package com.ralbenex.accountservices.services

import android.content.Context
import android.widget.Toast

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.net.ServerAPI
import com.ralbenex.accountservices.net.exception.ResultException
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

import org.json.JSONException

import kotlinx.coroutines.rx3.awaitFirst
import retrofit2.HttpException
import com.google.gson.JsonParseException

/**
 * @ClassName: AccountServices
 * @Description: AccountServices
 */
open class AccountServices {

    /**
     * @description: 获取当前调用的方法名
     */
    fun getCallingMethodName(): String =
        try {
            // Frame index 5 is treated as the caller of interest within getStackTrace's list; when
            // there are fewer than five frames, the first frame is used instead.
            Thread.currentThread().stackTrace.let {
                if (it.size < 5) {
                    (it.first().className + "." + it.first().methodName)
                } else {
                    (it[5].className + "." + it[5].methodName)
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the stack produces the fixed name "Unknown" instead of
            // propagating.
            e.printStackTrace()
            "Unknown"
        }

    /**
     *
     * @description: 退出登录，清除本地用户数据
     */
    fun loginOut() {
        // Used by setSubscribeResult when the server returns code 1001 or 1002.
        AccountDataMeter.clearAllData()
    }

    /**
     *
     * @description: 如果有异常信息则显示Toast
     * 暂时统一显示相同的Toast内容
     *
     * @param message   要显示的异常信息，为空则不显示
     */
    fun onException(message: String?, code: Int, context: Context) {
        // A null message shows nothing; the code argument plays no part in what is displayed.
        if (null != message) {
            ToastUtils.showToast(context, message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * 订阅主要结果，使用api收到的数据处理异常。
     * 出错时上报埋点并重新抛出异常。
     */
    suspend fun <T : Any> setSubscribe(
        observable: Observable<T>,
        isToast: Boolean = true,
    ): T? {
        // The name is read before the await, while the thread's stack still holds this call chain;
        // it is later attached to the logged event.
        val method = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        try {
            // awaitFirst suspends until the first item arrives; an Observable that completes
            // without emitting throws, and that exception falls into the unknown-error branch.
            return observable.awaitFirst()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown first, so a cancelled coroutine is never logged or toasted
            // as a network error.
            throw ce
        } catch (e: Exception) {
            val context = AccountConfig.getContext()
            // For ResultException the server's own text is used; the other branches pick a
            // localized resource. InterruptedIOException also covers socket timeouts, so those map
            // to the timeout string.
            val message: String = when (e) {
                is ResultException -> {
                    e.let {
                        it.errCode
                        it.errMsg.toString()
                    }
                }

                is ConnectException, is UnknownHostException -> context.resources.getString(R.string.account_services_connect_error)
                is InterruptedIOException -> context.resources.getString(R.string.account_services_connect_timeout)
                is JsonParseException, is JSONException, is ParseException -> {
                    e.printStackTrace()
                    context.resources.getString(R.string.account_services_parse_error)
                }

                is HttpException -> context.resources.getString(R.string.account_services_bad_network)
                else -> context.resources.getString(R.string.account_services_unknown_error)
            }
            // The event is named "resulterr" and carries the exception's text plus the captured
            // method name.
            ServerAPI.buriedPoint.buriedPoint(
                "resulterr",
                " $e=>$method"
            ).commit()
            // The code comes from a ResultException, otherwise it is -1.
            onException(isToast, message, (e as? ResultException)?.errCode ?: -1, context)
            // The caller still receives the original exception after the Toast and the logging.
            throw e
        }
    }

    /**
     * 订阅主要结果，使用api收到的数据处理异常。
     * @param isToast 显示错误Toast，默认显示
     */
    suspend fun <T : Any> setSubscribeResult(
        observable: Observable<T>,
        isToast: Boolean = true,
    ): Result<T> {
        val method = try {
            getCallingMethodName()
        } catch (e: Exception) {
            "Unknown"
        }
        return try {
            observable.awaitFirst()?.let { Result.success(it) } ?: let {
                Result.failure(
                    ResultException(
                        -1,
                        "data is null",
                        NullPointerException()
                    )
                )
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            val context = AccountConfig.getContext()
            // The code stays -1 unless the failure is a ResultException.
            var code = -1
            val message: String =
                when (e) {
                    is ResultException -> {
                        code = e.errCode
                        try {
                            // The server text "rights invalid" is replaced by a localized string;
                            // if the resource lookup throws, the raw text is kept.
                            if (e.errMsg.toString() == "rights invalid") {
                                context.resources.getString(R.string.account_services_rights_invalid)
                            } else {
                                e.errMsg.toString()
                            }
                        } catch (ex: Exception) {
                            e.errMsg.toString()
                        }
                    }

                    is ConnectException, is UnknownHostException -> context.resources.getString(R.string.account_services_connect_error)
                    is InterruptedIOException -> context.resources.getString(R.string.account_services_connect_timeout)
                    is JsonParseException, is JSONException, is ParseException -> {
                        e.printStackTrace()
                        context.resources.getString(R.string.account_services_parse_error)
                    }

                    is HttpException -> context.resources.getString(R.string.account_services_bad_network)
                    else -> context.resources.getString(R.string.account_services_unknown_error)
                }
            ServerAPI.buriedPoint.buriedPoint(
                "result-err",
                " $e=>$method"
            ).commit()
            onException(isToast, message.toString(), code, context)
            // For example, a ResultException with errCode 1001 shows its message, clears local
            // account data, and returns a failure carrying 1001.
            if (code == 1001 || code == 1002) {
                loginOut()
            }
            e.printStackTrace()
            // The original exception becomes the cause, paired with the mapped message; an
            // UnknownHostException, for example, yields code -1 and the connect-error string.
            Result.failure(
                ResultException(
                    code,
                    message.toString(),
                    e
                )
            )
        }
    }

    /**
     * @param message   要显示的异常信息，为空则不显示
     */
    fun onException(isToast: Boolean, message: String?, code: Int, context: Context) {
        // With isToast false only the Toast is skipped; logging and the returned result are
        // unchanged.
        if (isToast) {
            onException(message, code, context)
        }
    }

    /**
     *
     * 在IO线程订阅，在主线程回调观察者。
     */
    fun <T : Any> setSubscribe(observable: Observable<T>, observer: Observer<T>) {
        // Upstream work runs on the IO pool and callbacks arrive on the main thread; disposal is
        // left to the Observer through the Disposable it receives in onSubscribe.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
