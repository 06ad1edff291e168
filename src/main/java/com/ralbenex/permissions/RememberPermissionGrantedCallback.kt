/*
 * Builds a callback that copies each reported grant result into the shared PermissionState.
 */
package com.ralbenex.permissions

fun RememberPermissionGrantedCallback(
    sharedState: PermissionState
): (Boolean) -> Unit = { granted ->
    sharedState.isGranted = granted
}
