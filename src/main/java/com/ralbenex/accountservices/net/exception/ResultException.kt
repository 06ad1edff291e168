/*
 * Runtime exception carrying a server error code and message, plus an optional cause.
 */
package com.ralbenex.accountservices.net.exception

class ResultException(
    var errCode: Int,
    var errMsg: String?,
    var throwable: Throwable? = null
) : RuntimeException("errCode:$errCode, errMsg:$errMsg", throwable)
