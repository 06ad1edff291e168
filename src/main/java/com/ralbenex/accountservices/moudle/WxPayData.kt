package com.ralbenex.accountservices.moudle

import com.google.gson.annotations.SerializedName

/** The WeChat pay request that the server puts in an order's payInfo. */
class WxPayData(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    @SerializedName("package") var packageX: String? = null,
    var sign: String? = null,
)
