/*
 * Runs the given runnable at once on the caller's thread, with no queueing.
 */
package com.obdefen.engineeringcamera.activity

object StartVideoRunnableTask {

    fun submit(runnable: Runnable) {
        runnable.run()
    }
}
