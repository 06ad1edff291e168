/*
 * Exposes a permission's granted flag as Compose state, so readers recompose when module code
 * changes it, next to callbacks that launch a request.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.mutableStateOf

class PermissionState(
    isGranted: Boolean,
    val launchRequest: () -> Unit,
    val launchRequestWithResult: suspend () -> Boolean,
) {
    private val isGrantedState = mutableStateOf(isGranted)
    var isGranted: Boolean
        get() {
            return isGrantedState.value
        }
        internal set(isGranted) {
            isGrantedState.value = isGranted
        }
}
