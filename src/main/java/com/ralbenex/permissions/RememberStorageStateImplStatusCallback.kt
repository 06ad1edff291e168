/*
 * Builds a callback that writes each reported status into shared storage state.
 */
package com.ralbenex.permissions

fun RememberStorageStateImplStatusCallback(
    sharedState: StoragePermissionState
): (Int) -> Unit =
    {
        sharedState.status = (it)
    }
