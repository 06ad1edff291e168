package com.ralbenex.accountservices.moudle

/**
 * Base of the "data" objects that the account server returns inside a [BaseModel].
 */
open class Data
