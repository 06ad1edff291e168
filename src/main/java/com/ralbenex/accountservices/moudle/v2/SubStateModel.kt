/*
 * Subscriptions answer; data stays null when the server omits it.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

class SubStateModel(var data: List<SubStateData>? = null) : BaseModel()
