package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** A function's remaining free uses (/api/vipUser/function). */
class FunctionModel(var data: FunctionData? = null) : BaseModel()

class FunctionData(var residue: Int = 0)
