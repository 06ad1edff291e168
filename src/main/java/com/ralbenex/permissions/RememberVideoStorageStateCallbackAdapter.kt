/*
 * Internal wrapper class that forwards each status call straight to the wrapped lambda.
 */
package com.ralbenex.permissions

internal class RememberVideoStorageStateCallbackAdapter(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        callback(status)
    }
}
