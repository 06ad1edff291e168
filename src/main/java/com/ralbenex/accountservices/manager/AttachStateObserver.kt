/*
 * Cleans up per-activity login state when the watched activity is destroyed. On ON_DESTROY it
 * removes the activity's entry from the manager's authServiceMap and checks the manager's pending
 * continuation. It then unregisters itself so that it runs only once. Other events are only
 * logged.
 */
package com.ralbenex.accountservices.manager

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.utils.AsLog

internal class AttachStateObserver(
    private val activity: ComponentActivity,
    private val manager: HWIAccountManagerV2
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val hashcode = source.hashCode()
        AsLog.loge("onStateChanged $event $activity  $source  $hashcode")
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (manager.authServiceMap.containsKey(activity)) {
                manager.authServiceMap.remove(activity)
            }

            AsLog.loge("attach recycle")

            manager.continuation?.run {
                if (!isActive) cancel()
            }

            // Removing the observer here means it gets no further callbacks from this activity's
            // lifecycle.
            activity.lifecycle.removeObserver(this)
        }
    }

}
