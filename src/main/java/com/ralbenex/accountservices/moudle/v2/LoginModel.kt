package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

/** Login and register-and-login answers. */
class LoginModel(var data: LoginData? = null) : StringDataModel(1)
