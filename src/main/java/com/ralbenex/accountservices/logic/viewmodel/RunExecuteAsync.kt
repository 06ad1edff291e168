package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.moudle.ResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the action, then hands its result to the callback on the main thread.
internal suspend fun runExecuteAsync(
    action: suspend () -> ResultModel,
    onResult: (Boolean, String) -> Unit
) {
    // The action runs on the caller's dispatcher; only the callback is switched to Main.
    val result = action()
    withContext(Dispatchers.Main) {
        notifyExecuteAsyncResult(result, onResult)
    }
}
