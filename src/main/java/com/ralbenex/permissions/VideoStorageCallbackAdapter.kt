/*
 * Forwards each storage status unchanged to the wrapped (Int) -> Unit callback.
 */
package com.ralbenex.permissions

internal class VideoStorageCallbackAdapter(private val callback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(status: Int) {
        callback(status)
    }
}
