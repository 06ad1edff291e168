package com.ralbenex.accountservices.manager

import android.util.SparseArray
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.netV2.exception.ResultException

/**
 * 拓展sdk特有操作方法
 */
internal inline fun SparseArray<ISDKSpecificAccountManagerV2>.getOrNull(tag: Int): ISDKSpecificAccountManagerV2? {
    // A tag that was never registered yields null instead of a manager.
    return if (indexOfKey(tag) >= 0) get(tag) else null
}

/**
 * PublishedApi lets public inline functions in this module inline calls to this internal helper.
 */
@PublishedApi
internal inline fun <T> toFailureResultModel(result: Result<T>): ResultModel {
    val errMsg = result.exceptionOrNull()
    // Only a ResultException maps to its code and message, with "失败" used when the message is
    // null. A successful Result or any other exception gives DEFAULT.
    return if (errMsg is ResultException) {
        ResultModel(code = errMsg.errCode.toString(), message = errMsg.errMsg ?: "失败", false)
    } else {
        ResultModel.DEFAULT
    }
}
