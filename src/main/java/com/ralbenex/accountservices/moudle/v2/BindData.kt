package com.ralbenex.accountservices.moudle.v2

/** Which sign-in methods are bound to the account, and its phone number. */
class BindData(
    var isBindMobile: Boolean = false,
    var isBindHuawei: Boolean = false,
    var isBindQQ: Boolean = false,
    var isBindWechat: Boolean = false,
    var isBindXiaomi: Boolean = false,
    var mobile: String? = null,
)
