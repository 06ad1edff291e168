package com.ralbenex.accountservices.logic

import unnamed.a62
import unnamed.e86
import unnamed.ew4
import unnamed.jj5

interface Download {
    @a62
    @jj5
    suspend fun download(@e86 url: String): ew4
}
