package com.ralbenex.accountservices.moudle

/** The signed-in user as the server describes it. */
class UserInfoData(
    var userNo: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
) : Data()
