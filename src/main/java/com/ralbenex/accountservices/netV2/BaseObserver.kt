/*
 * Adapts an RxJava Observer of BaseModel responses into two callbacks. onNext passes each item to
 * the abstract onSuccess. onError turns the throwable into a message and code for onException,
 * which by default shows a toast. A ResultException code of 3 also clears the stored account data
 * once onException has run.
 */
package com.ralbenex.accountservices.netV2

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.exception.ResultException
import com.ralbenex.accountservices.utils.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException
import com.google.gson.JsonParseException

abstract class BaseObserver<T : BaseModel> : Observer<T> {

    //根据返回的errorCode返回对应原因
    enum class ExceptionReason {
        BAD_NETWORK,//网络错误
        CONNECT_ERROR,//连接错误
        CONNECT_TIMEOUT,//连接超时
        PARSE_ERROR,//解析错误
        UNKNOWN_ERROR//未知错误
    }

    /**
     * Read from AccountConfig on every access, so AccountConfig must hold a context before any
     * error is handled.
     */
    private val context: Context get() = AccountConfig.instance.context

    fun loginOut() {
        AccountDataMeter.clearAllData()
    }

    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) {
        var msg: String
        var code = -1
        // Only a ResultException carries a server code; every other branch leaves code at -1, so
        // the logout check below can fire only for server results.
        if (e is ResultException) {
            code = e.errCode
            msg = "${e.errMsg}"
        } else if (e is ConnectException ||
            e is UnknownHostException
        ) {
            msg = context.resources.getString(R.string.account_services_connect_error)
        } else if (e is InterruptedIOException) {
            msg = context.resources.getString(R.string.account_services_connect_timeout)
        } else if (e is JSONException || e is ParseException || e is JsonParseException) { //均视为解析错误
            e?.printStackTrace()
            msg = context.resources.getString(R.string.account_services_parse_error)
        } else if (e is HttpException) {
            msg = context.resources.getString(R.string.account_services_bad_network)
        } else {
            msg = context.resources.getString(R.string.account_services_unknown_error)
            // The exception message is appended straight after the resource text, with no
            // separator.
            msg += e.message
        }
        e?.printStackTrace()
        onException(msg, code)
        // Runs after onException, so an override still sees the account data before it is cleared.
        if (code == 3) loginOut()
    }

    override fun onComplete() = Unit

    abstract fun onSuccess(response: T)

    /**
     * Override this to replace the default short toast.
     */
    open fun onException(message: String, code: Int) {
        ToastUtils.showToast(context, message, 0)
    }

}
