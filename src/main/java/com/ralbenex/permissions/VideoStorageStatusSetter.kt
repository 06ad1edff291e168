/*
 * Writes each reported status into the shared state without waking any coroutine.
 */
package com.ralbenex.permissions

internal class VideoStorageStatusSetter(private val sharedState: StoragePermissionState) : (Int) -> Unit {
    override fun invoke(status: Int) {
        sharedState.status = status
    }
}
