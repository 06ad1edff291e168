package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** The user's own invitation code (/api/invitation/findCode). */
class InviteCodeModel(var data: InviteCodeData? = null) : BaseModel()
