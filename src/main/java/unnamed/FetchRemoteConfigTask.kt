package unnamed

import com.obdefen.engineeringcamera.App
import com.ralbenex.accountservices.remote.RemoteServices
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the remote ad config of this app and channel (the app-config endpoint of the remote
 * config server) into RemoteAdConfig, then runs onSuccess, or onFailure when no config came back.
 */
class FetchRemoteConfigTask(
    private val onSuccess: Function0<*>,
    private val onFailure: Function0<*>,
    private val app: App,
    completion: Continuation<*>?,
    arity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = RemoteServices.queryCustomAppConfigJsonStr("myw-engineering-camera", "domestic", RemoteAdConfig.channel)
        if (json != null) {
            RemoteAdConfig.parseRemoteConfig(json)
            onSuccess.invoke()
        } else {
            onFailure.invoke()
        }
    }
}
