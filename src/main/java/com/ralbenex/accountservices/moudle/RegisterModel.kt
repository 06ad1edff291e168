package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

/**
 * 用户注册模型
 */
@Keep
class RegisterModel(
    var data: Any? = null,
):BaseModel()
