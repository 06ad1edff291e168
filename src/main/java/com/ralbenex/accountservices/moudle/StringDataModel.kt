package com.ralbenex.accountservices.moudle

/**
 * A response whose "data" object is also kept as JSON text ([dataStr]). [type] is the number of
 * values the converters hand to JniLib.saveUser for it: the response code in front, dataStr last.
 */
open class StringDataModel(val type: Int) : BaseModel() {
    var dataStr: String? = null
}
