package com.ralbenex.accountservices.netV2.exception

/**
 * 请求失败后抛出的异常
 */
class ResultException(var errCode: Int, var errMsg: String?, var throwable: Throwable? = null) : RuntimeException("errCode:${errCode}, errMsg:${errMsg}", throwable)
