package com.ralbenex.accountservices.moudle

/** V1 user profile (/user/profile). */
class UserInfoModel(var data: UserInfoData? = null) : BaseModel()
