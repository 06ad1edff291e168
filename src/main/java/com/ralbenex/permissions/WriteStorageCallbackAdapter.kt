/*
 * Forwards each granted result unchanged to the wrapped (Boolean) -> Unit callback.
 */
package com.ralbenex.permissions

internal class WriteStorageCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback(granted)
    }
}
