/*
 * Wraps an Int callback and hands it each status unchanged; visible only in this file.
 */
package com.ralbenex.permissions

private class ImageVideoStorageCallbackForwarder(private val callback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(status: Int) { callback(status) }
}
