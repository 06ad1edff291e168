package com.ralbenex.accountservices.moudle.v2

/** The account a login answered with; [register] is true when the login also created it. */
class LoginData(var userNo: String = "", var register: Boolean = false)
