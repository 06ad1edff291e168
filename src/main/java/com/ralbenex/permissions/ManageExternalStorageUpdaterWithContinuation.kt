package com.ralbenex.permissions

import kotlin.coroutines.resume
import unnamed.kg0

class ManageExternalStorageUpdaterWithContinuation(
    private val sharedState: PermissionState,
    private val continuation: kg0<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.granted = granted
        // The state is set first, so it updates even when the continuation is not resumed.
        if (continuation.a()) continuation.resume(granted)
    }
}
