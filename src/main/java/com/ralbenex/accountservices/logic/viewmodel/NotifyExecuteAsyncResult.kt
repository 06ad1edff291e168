/*
 * Forwards a ResultModel's success flag and message to the callback, on the calling thread.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.ResultModel

internal fun notifyExecuteAsyncResult(
    result: ResultModel,
    onResult: (Boolean, String) -> Unit
) {
    onResult(result.ifSuccess, result.message)
}
