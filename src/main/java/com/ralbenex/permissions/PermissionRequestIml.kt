/*
 * Wraps a PermissionsDispatcher so a caller can decide after a rationale: cancel reports denial to
 * the dispatcher's listener, and proceed asks again for the same permissions and passes the
 * outcome to requestPermissionsResult.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity

internal class PermissionRequestIml(val target: PermissionsDispatcher) : PermissionRequest {

    override fun cancel() {
        target.listener.onPermissionDenied()
    }

    override fun proceed() {
        // When the activity is gone, proceed returns silently and the listener is not notified.
        val activity = target.activity.get() as ComponentActivity? ?: return

        requestMultiplePermissionsWithHistory(
            activity,
            *target.permission
        ) { isGranted, isRequestedOptionNever ->
            requestPermissionsResult(
                isGranted,
                shouldShowRequestPermissionRationale = true,
                isRequestedOptionNever,
                activity,
                target.listener,
                *target.permission
            )
        }
    }
}
