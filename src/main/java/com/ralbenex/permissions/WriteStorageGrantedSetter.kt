/*
 * Writes each granted result into the shared state without waking any coroutine.
 */
package com.ralbenex.permissions

internal class WriteStorageGrantedSetter(private val sharedState: PermissionState) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.isGranted = granted
    }
}
