package com.ralbenex.accountservices.manager

/**
 * Token获取结果数据
 */
data class TokenRetData(

    var vendorName: String? = null,

    /**
     * 获取token的结果码
     */
    val code: String? = null,

    /**
     * 结果失败或者成功描述
     */
    val msg: String? = null,

    /**
     * 没有token的具体错误
     */
    val carrierFailedResultData: String = "",

    /**
     * 唯一标识
     */
    val requestId: String? = null,

    /**
     * 请求Code
     */
    val requestCode: Int = 0,

    /**
     * 获取到的token
     */
    val token: String? = null

)
