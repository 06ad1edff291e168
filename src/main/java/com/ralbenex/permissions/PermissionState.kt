package com.ralbenex.permissions

import androidx.compose.runtime.mutableStateOf

class PermissionState(
    isGranted: Boolean,
    val launchRequest: () -> Unit,
    val launchRequestWithResult: (callback: (Boolean) -> Unit) -> Unit,
) {
    /**
     * Backed by Compose state so composables reading isGranted recompose when setGranted changes
     * it.
     */
    private val isGrantedState = mutableStateOf(isGranted)
    val isGranted: Boolean
        get() {
            return isGrantedState.value
        }

    internal fun setGranted(isGranted: Boolean) {
        isGrantedState.value = isGranted
    }
}
