/*
 * Wraps a Boolean callback and hands it each result unchanged; visible only in this file.
 */
package com.ralbenex.permissions

private class PermissionCallbackForwarder(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) { callback(granted) }
}
