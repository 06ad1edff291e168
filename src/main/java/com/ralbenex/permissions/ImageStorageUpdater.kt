/*
 * Writes each reported Int status into the shared storage state and does nothing else.
 */
package com.ralbenex.permissions

class ImageStorageUpdater(private val sharedState: StoragePermissionState) : (Int) -> Unit {
    override fun invoke(status: Int) { sharedState.status = status }
}
