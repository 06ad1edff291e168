/*
 * Builds a callback that stores each reported status in shared storage state.
 */
package com.ralbenex.permissions

fun RememberStorageStateStatusCallback(
    sharedState: StoragePermissionState
): (Int) -> Unit = { status ->
    sharedState.status = status
}
