package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** The users who took the user's invitation (/api/invitation/findInvitationUsers). */
class InviteListModel(var data: List<InviteCodeData>? = null) : BaseModel()
