/*
 * Holds the recording state shared through flows: the elapsed-seconds counter, the cache file, and
 * two events that have no replay or buffer.
 */
package com.obdefen.engineeringcamera.activity

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class CameraRecordModel : ViewModel() {
    val recordTime = MutableStateFlow(0)
    var recordCacheFile = MutableStateFlow(File(""))
    val recordFinishEvent = MutableSharedFlow<Unit>()
    val resetVideoPlayerEvent = MutableSharedFlow<Unit>()
}
