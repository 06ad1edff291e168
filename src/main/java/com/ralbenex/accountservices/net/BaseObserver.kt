/*
 * Adapts an RxJava Observer for responses whose type extends BaseModel. Each emitted item goes
 * straight to the subclass's onSuccess. An error is mapped to a user-facing message and an
 * optional server code: the message is a ResultException's own text, or a string resource chosen
 * by exception type. That message and code go to onException, which shows a toast by default, and
 * codes 1001 or 1002 then also clear stored account data through loginOut. onSubscribe and
 * onComplete do nothing, so no Disposable is kept here.
 */
package com.ralbenex.accountservices.net

import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.net.exception.ResultException
import com.ralbenex.accountservices.utils.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import com.google.gson.JsonParseException
import retrofit2.HttpException

abstract class BaseObserver<T : BaseModel> : Observer<T> {

    private fun getContext(): Context {
        return AccountConfig.getInstance().context
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(tModel: T) {
        onSuccess(tModel)
    }

    override fun onError(it: Throwable) {
        // Stays -1 unless the error is a ResultException, so the logout check below can only fire
        // for codes reported by the server.
        var code = -1
        val message = when (it) {
            is ResultException -> {
                code = it.errCode
                "${it.errMsg}"
            }
            is ConnectException, is UnknownHostException -> {
                //  连接错误
                getContext().resources.getString(R.string.account_services_connect_error)
            }
            is InterruptedIOException -> {
                // 连接超时
                getContext().resources.getString(R.string.account_services_connect_timeout)
            }
            is JsonParseException, is JSONException, is ParseException -> {
                //  解析错误
                it.printStackTrace()
                getContext().resources.getString(R.string.account_services_parse_error)
            }
            is HttpException -> {
                // 网络错误
                getContext().resources.getString(R.string.account_services_bad_network)
            }
            else -> {
                // 未知错误
                getContext().resources.getString(R.string.account_services_unknown_error) + it.message
            }
        }
        it.printStackTrace()
        // Called before the logout check, so an override still sees account data that has not been
        // cleared yet.
        onException(message,code)
        if ((code == 1001 || code == 1002)) {
            loginOut()
        }
    }

    fun loginOut() {
        AccountDataMeter.clearAllData()
    }

    override fun onComplete() {

    }

    /**
     * 向服务器请求成功
     *
     * @param response
     */
    abstract fun onSuccess(response: T)

    /**
     * Open so subscribers can replace the default toast; the code argument is -1 for every error
     * that is not a ResultException.
     */
    open fun onException(message: String,code:Int) {
        ToastUtils.showToast(getContext(), message, 0)
    }

    enum class ExceptionReason {
        BAD_NETWORK,// 网络错误
        CONNECT_ERROR,// 连接错误
        CONNECT_TIMEOUT,// 连接超时
        PARSE_ERROR,// 数据解析错误
        UNKNOWN_ERROR// 未知错误
    }

}
