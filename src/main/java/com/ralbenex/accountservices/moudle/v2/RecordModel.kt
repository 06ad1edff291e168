/*
 * Purchase records answer; data stays null when the server omits it.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

class RecordModel(var data: List<RecordData>? = null) : BaseModel()
