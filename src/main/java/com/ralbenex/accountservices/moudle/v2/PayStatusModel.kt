package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/**
 * 支付状态模型
 */
open class PayStatusModel(
    val data: PayStatusDataV2? = null
) : BaseModel()
