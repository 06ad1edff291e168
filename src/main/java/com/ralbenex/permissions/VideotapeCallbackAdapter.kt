/*
 * Forwards each granted result it receives, unchanged, to the wrapped callback function.
 */
package com.ralbenex.permissions

/** 将授权结果转发给 [callback] */
private class VideotapeCallbackAdapter(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback.invoke(granted)
    }
}
