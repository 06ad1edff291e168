/*
 * Forwards each Int status it receives, unchanged, to the wrapped callback.
 */
package com.ralbenex.permissions

/** 将状态转发给 [callback] */
private class AudioStorageCallbackAdapter(
    private val callback: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        callback.invoke(status)
    }
}
