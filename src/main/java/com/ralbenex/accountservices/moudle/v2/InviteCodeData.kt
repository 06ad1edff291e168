package com.ralbenex.accountservices.moudle.v2

/** An invitation code. */
class InviteCodeData(var code: String? = null)
