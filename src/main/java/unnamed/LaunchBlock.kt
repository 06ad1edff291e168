package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports an ad error code off the main thread (AdsManager.postToBackground). */
class LaunchBlock(
    private val manager: AdsManager,
    private val errorCode: Int,
    completion: Continuation<*>?,
    arity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("AdsUtils", "ads error $errorCode")
    }
}
