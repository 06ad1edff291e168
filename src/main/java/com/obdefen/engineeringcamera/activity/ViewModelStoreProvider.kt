/*
 * A function object that returns the activity's ViewModelStore whenever it is invoked.
 */
package com.obdefen.engineeringcamera.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
