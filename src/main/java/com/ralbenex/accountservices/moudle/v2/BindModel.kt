package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** Bind status (/api/passport/authInfo). */
class BindModel(var data: BindData? = null) : BaseModel()
