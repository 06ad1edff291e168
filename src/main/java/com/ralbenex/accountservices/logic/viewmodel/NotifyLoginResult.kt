/*
 * Forwards a login ResultModel's success flag, message and code to the callback, in that order.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.ResultModel

internal fun notifyLoginResult(
    result: ResultModel,
    onResult: (Boolean, String, String) -> Unit
) {
    onResult(result.ifSuccess, result.message, result.code)
}
