/*
 * Copies each reported Boolean result into the shared granted flag and does nothing else.
 */
package com.ralbenex.permissions

class PermissionUpdater(private val sharedState: PermissionState) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) { sharedState.isGranted = granted }
}
