package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

/** The signed-in user's membership state (/api/vipUser/status), handed on as JSON text. */
class MemberModel : StringDataModel(3)
