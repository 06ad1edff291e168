/*
 * Response model for the upload endpoints; code stays -1 when the JSON omits it.
 */
package com.ralbenex.umeng.analytics.adstrack.net

import androidx.annotation.Keep

@Keep
open class OResult {

    var code = -1

    var msg: String? = null

    override fun toString(): String {
        return "Result(code=$code, msg=$msg)"
    }

    companion object {
        const val SUCCESS = "200"
    }

}
