package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel
import com.ralbenex.accountservices.moudle.UserInfoData

/** The signed-in user's profile (/api/vipUser/userInfo). */
class UserInfoModel(var data: UserInfoData? = null) : StringDataModel(2)
