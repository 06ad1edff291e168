/*
 * Invokes the callback at once on the calling thread, passing no data.
 */
package com.ralbenex.accountservices.logic.viewmodel

internal fun notifyUserInfoQueried(onResult: () -> Unit) {
    onResult()
}
