/*
 * Holds a storage-permission status in Compose state, so composables that read it recompose when
 * it changes, and only this module can set it. Codes 1, 2 and 3 mean granted, user-selected and
 * denied; any other value matches none.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.mutableIntStateOf

class StoragePermissionState constructor(status: Int, val launchRequest: () -> Unit, val launchRequestWithResult: suspend () -> Int,) {

    private val statusState = mutableIntStateOf(status)

    var status: Int
        get() = statusState.intValue
        internal set(status) {
            statusState.intValue = status
        }

    val isGranted: Boolean
        get() = status == 1

    val isUserSelected: Boolean
        get() = status == 2

    val isDenied: Boolean
        get() = status == 3

}
