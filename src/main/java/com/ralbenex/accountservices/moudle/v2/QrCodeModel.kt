package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/**
 * 二维码模型
 */
open class QrCodeModel(
    val data: QrCodeData? = null,
) : BaseModel()
