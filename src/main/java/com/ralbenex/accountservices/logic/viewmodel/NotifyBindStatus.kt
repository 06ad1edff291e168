/*
 * Reports a possibly null bind response as a success flag plus its data.
 */
package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.moudle.v2.BindModel

internal fun notifyBindStatus(model: BindModel?, onResult: (Boolean, BindData?) -> Unit) {
    if (model != null) {
        // Only code 0 succeeds; other codes still pass the data along.
        onResult(model.code == 0, model.data)
    } else {
        onResult(false, null)
    }
}
