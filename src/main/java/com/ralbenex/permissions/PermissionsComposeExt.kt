/*
 * Compose state holders for Android runtime permissions, each public function pairing a
 * synchronous check from PermissionUtils with a request through a PermissionsDispatcher extension
 * on the hosting ComponentActivity. Two private builders do the work: one for a granted or denied
 * Boolean (PermissionState) and one for an Int status (StoragePermissionState). Each builder keeps
 * an inner remembered state that a lifecycle observer refreshes on ON_RESUME and that request
 * callbacks write into. It returns an outer remembered state whose lambdas start the request, and
 * whose value is copied from the inner one on every composition. A skip flag is set before each
 * request so that the resume following a system dialog does not overwrite the request's own result
 * with a fresh check.
 */
package com.ralbenex.permissions

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainAudioStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainCameraPermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainCameraTakePhotoPermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainCameraVideotapePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageVideoStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainManageExternalStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainPermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainVideoStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainWriteExternalStoragePermission
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a remembered PermissionState from a check and a launcher, and onLaunch must call its
 * callback with the final result. The check runs once at first composition, then again on each
 * resume that the skip flag does not consume. Every remember here has no keys, so the launch
 * lambdas keep the activity and options captured in the first composition, and later argument
 * changes do not reach them.
 */
@Composable
private inline fun rememberPermissionStateImpl(
    crossinline syncGranted: () -> Boolean,
    crossinline onLaunch: (callback: (Boolean) -> Unit) -> Unit,
): PermissionState {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the latest known value. Its two lambdas are placeholders that nothing here calls,
    // because only outer leaves this function.
    val sharedState = remember {
        PermissionState(
            syncGranted(),
            {},
            { false },
        )
    }
    // True from the moment a request starts until the next ON_RESUME consumes it, or until the
    // request's callback arrives while the screen is still resumed. For example, a system dialog
    // pauses the screen, the user grants, and the callback writes true while paused; the resume
    // that follows then clears the flag without re-checking.
    val skipNextSync = remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        // A request launched from here reports its own result, so the resume it causes is not re-read.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Consumes the flag. A request that never leaves the screen clears it in its own
                // callback instead.
                if (skipNextSync.value) {
                    skipNextSync.value = false
                } else {
                    // Picks up changes made outside the app, for example in system settings, while
                    // this screen was not resumed.
                    sharedState.isGranted = syncGranted()
                }
            }
        }
        // A lifecycle replays events up to its current state to a newly added observer. If the
        // owner is already resumed, ON_RESUME arrives at once and the check runs a second time
        // right after the initial one.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer when the effect leaves, or when the owner changes, stops an
            // old observer from writing into this state.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The object callers hold: the first lambda starts a request and returns at once, and the
    // second suspends until the result is known.
    val outer = remember {
        PermissionState(
            sharedState.isGranted,
            {
                skipNextSync.value = true
                // The result goes into sharedState, and outer takes it on the next composition
                // through the copy below.
                onLaunch { granted ->
                    sharedState.isGranted = granted
                    skipNextSync.clearIfResumed(lifecycleOwner)
                }
            },
            {
                skipNextSync.value = true
                // Suspends until the request reports. If the caller's coroutine is cancelled
                // first, the callback still updates sharedState and the flag, and only the resume
                // is skipped.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    onLaunch { granted ->
                        sharedState.isGranted = granted
                        skipNextSync.clearIfResumed(lifecycleOwner)
                        if (continuation.isActive) {
                            continuation.resume(granted)
                        }
                    }
                }
            },
        )
    }
    // Runs on every composition, so outer follows sharedState whether a resume check or a request
    // result changed it last.
    outer.isGranted = sharedState.isGranted

    return outer
}

/**
 * Same scheme as the Boolean builder, with an Int status in place of granted. The codes are
 * whatever syncStatus and the dispatcher callback produce; the placeholder suspend lambda in
 * sharedState returns 0 but is never called here.
 */
@Composable
private inline fun rememberStoragePermissionStateImpl(
    crossinline syncStatus: () -> Int,
    crossinline onLaunch: (callback: (Int) -> Unit) -> Unit,
): StoragePermissionState {
    val lifecycleOwner = LocalLifecycleOwner.current
    val sharedState = remember {
        StoragePermissionState(
            syncStatus(),
            {},
            { 0 },
        )
    }
    val skipNextSync = remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        // A request launched from here reports its own result, so the resume it causes is not re-read.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (skipNextSync.value) {
                    skipNextSync.value = false
                } else {
                    // Without a pending request, each resume replaces the status with a fresh
                    // check.
                    sharedState.status = syncStatus()
                }
            }
        }
        // Registered while the owner is resumed, this observer gets ON_RESUME at once, so the
        // status is checked twice on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val outer = remember {
        StoragePermissionState(
            sharedState.status,
            {
                skipNextSync.value = true
                onLaunch { status ->
                    sharedState.status = status
                    skipNextSync.clearIfResumed(lifecycleOwner)
                }
            },
            {
                skipNextSync.value = true
                // Resumes with the reported status only while the continuation is active; a
                // cancelled caller still gets sharedState updated.
                suspendCancellableCoroutine<Int> { cont ->
                    onLaunch { status ->
                        sharedState.status = status
                        skipNextSync.clearIfResumed(lifecycleOwner)
                        if (cont.isActive) {
                            cont.resume(status)
                        }
                    }
                }
            },
        )
    }
    // Copied on each composition, so the returned object shows the status from the latest resume
    // check or request.
    outer.status = sharedState.status

    return outer
}

/**
 * The audio check is only a Boolean, so it is mapped to 1 when granted and 3 otherwise to fit the
 * Int status. The request reports its own Int, which replaces that mapping until the next
 * unskipped resume. Rationales default to shown directly here, unlike most of the other functions.
 */
@Composable
fun rememberAudioStoragePermissionState(
    isDirectShowRationales: Boolean = true,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = {
            if (PermissionUtils.hasAudioStoragePermissions(activity)) {
                1
            } else {
                3
            }
        },
        onLaunch = { callback ->
            activity.checkAndObtainAudioStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * The check covers CAMERA together with the extras, while only the extras are passed to the
 * request.
 */
@Composable
fun rememberCameraPermissionState(
    isDirectShowRationales: Boolean = false,
    otherPermissions: Array<String>,
): PermissionState {
    val activity = requireComponentActivity()
    // Keyed on the array, and arrays compare by identity, so a caller that builds a new array on
    // every composition rebuilds this list each time. Only the first composition's list reaches
    // the observer and the launcher.
    val allPerms = remember(otherPermissions) {
        (listOf(Manifest.permission.CAMERA) + otherPermissions.toList()).toTypedArray()
    }
    return rememberPermissionStateImpl(
        syncGranted = {
            PermissionUtils.hasSelfPermissions(activity, *allPerms)
        },
        onLaunch = { callback ->
            activity.checkAndObtainCameraPermission(
                isDirectShowRationales = isDirectShowRationales,
                *otherPermissions,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Same check as the plain camera state; only the dispatcher entry that is called differs.
 */
@Composable
fun rememberCameraTakePhotoPermissionState(
    isDirectShowRationales: Boolean = false,
    otherPermissions: Array<String>,
): PermissionState {
    val activity = requireComponentActivity()
    val allPerms = remember(otherPermissions) {
        (listOf(Manifest.permission.CAMERA) + otherPermissions.toList()).toTypedArray()
    }
    return rememberPermissionStateImpl(
        syncGranted = {
            PermissionUtils.hasSelfPermissions(activity, *allPerms)
        },
        onLaunch = { callback ->
            activity.checkAndObtainCameraTakePhotoPermission(
                isDirectShowRationales = isDirectShowRationales,
                *otherPermissions,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * The check adds RECORD_AUDIO beside CAMERA; the request again receives only the extras.
 */
@Composable
fun rememberCameraVideotapePermissionState(
    isDirectShowRationales: Boolean = false,
    otherPermissions: Array<String>,
): PermissionState {
    val activity = requireComponentActivity()
    val allPerms = remember(otherPermissions) {
        (
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) +
                otherPermissions.toList()
            ).toTypedArray()
    }
    return rememberPermissionStateImpl(
        syncGranted = {
            PermissionUtils.hasSelfPermissions(activity, *allPerms)
        },
        onLaunch = { callback ->
            activity.checkAndObtainCameraVideotapePermission(
                isDirectShowRationales = isDirectShowRationales,
                *otherPermissions,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * All options pass through to the dispatcher unchanged. The status comes from the image read check
 * in both the sync and the request paths.
 */
@Composable
fun rememberImageStoragePermissionState(
    isDirectShowRationales: Boolean = false,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
    isShouldReadMediaLocation: Boolean = false,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = { PermissionUtils.hasSelfReadStoragePermissionsImage(activity) },
        onLaunch = { callback ->
            activity.checkAndObtainImageStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Same check and request as the image state, except that isShouldReadMediaLocation is not passed,
 * so the dispatcher's own default for it applies.
 */
@Composable
fun rememberImageStoragePermissionStateNew(
    isDirectShowRationales: Boolean = false,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = { PermissionUtils.hasSelfReadStoragePermissionsImage(activity) },
        onLaunch = { callback ->
            activity.checkAndObtainImageStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Uses the combined image and video check and request. Unlike the separate image and video states,
 * it does not pass isShouldReadMediaLocation to the dispatcher.
 */
@Composable
fun rememberImageVideoStoragePermissionState(
    isDirectShowRationales: Boolean = false,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = { PermissionUtils.hasSelfReadStoragePermissionsImageVideo(activity) },
        onLaunch = { callback ->
            activity.checkAndObtainImageVideoStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * The check asks hasSelfPermissions about MANAGE_EXTERNAL_STORAGE alone, and the request takes no
 * extra permissions.
 */
@Composable
fun rememberManageExternalStoragePermissionState(
    isDirectShowRationales: Boolean = false,
): PermissionState {
    val activity = requireComponentActivity()
    return rememberPermissionStateImpl(
        syncGranted = {
            PermissionUtils.hasSelfPermissions(
                activity,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            )
        },
        onLaunch = { callback ->
            activity.checkAndObtainManageExternalStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Both the check and the request use the same array, so the state reports the whole set. As
 * elsewhere, the launcher keeps the array from the first composition.
 */
@Composable
fun rememberPermissionState(
    permissions: Array<String>,
    isDirectShowRationales: Boolean = false,
): PermissionState {
    val activity = requireComponentActivity()
    return rememberPermissionStateImpl(
        syncGranted = {
            PermissionUtils.hasSelfPermissions(activity, *permissions)
        },
        onLaunch = { callback ->
            activity.checkAndObtainPermission(
                isDirectShowRationales = isDirectShowRationales,
                *permissions,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Rationales default to shown directly here, while the New variant defaults to false and also
 * leaves out isShouldReadMediaLocation.
 */
@Composable
fun rememberVideoStoragePermissionState(
    isDirectShowRationales: Boolean = true,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
    isShouldReadMediaLocation: Boolean = false,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = { PermissionUtils.hasSelfReadStoragePermissionsVideo(activity) },
        onLaunch = { callback ->
            activity.checkAndObtainVideoStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * Same check and request as the video state, without isShouldReadMediaLocation, and with
 * rationales off by default.
 */
@Composable
fun rememberVideoStoragePermissionStateNew(
    isDirectShowRationales: Boolean = false,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
): StoragePermissionState {
    val activity = requireComponentActivity()
    return rememberStoragePermissionStateImpl(
        syncStatus = { PermissionUtils.hasSelfReadStoragePermissionsVideo(activity) },
        onLaunch = { callback ->
            activity.checkAndObtainVideoStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * The three request flags go to both the check and the request. Because of the keyless remembers,
 * the flags from the first composition are the ones used for every request.
 */
@Composable
fun rememberStoragePermissionState(
    requestImage: Boolean,
    requestVideo: Boolean,
    requestAudio: Boolean,
    isDirectShowRationales: Boolean = false,
    statusIsUserSelectedIfContinueToApply: Boolean = true,
    neverAskAgainDialogShow: Boolean = true,
    deniedDialogShow: Boolean = true,
    isShouldReadMediaLocation: Boolean = false,
): StoragePermissionState {
    val activity = requireComponentActivity()
    // The sync check considers image and video; audio alone is read as the audio state reads it.
    return rememberStoragePermissionStateImpl(
        syncStatus = {
            PermissionUtils.hasSelfReadStoragePermissions(activity, requestImage, requestVideo, requestAudio)
        },
        onLaunch = { callback ->
            activity.checkAndObtainStoragePermission(
                requestImage = requestImage,
                requestVideo = requestVideo,
                requestAudio = requestAudio,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = { callback(it) },
            )
        },
    )
}

/**
 * The request receives only the extras; the version split inside the check follows the note below.
 */
@Composable
fun rememberWriteExternalStoragePermissionState(
    isDirectShowRationales: Boolean = false,
    otherPermissions: Array<String>,
): PermissionState {
    val activity = requireComponentActivity()
    // The sync check covers what the request asks for: the extra permissions, with read and write
    // storage before Q.
    return rememberPermissionStateImpl(
        syncGranted = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionUtils.hasSelfPermissions(activity, *otherPermissions)
            } else {
                PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, *otherPermissions)
            }
        },
        onLaunch = { callback ->
            activity.checkAndObtainWriteExternalStoragePermission(
                isDirectShowRationales = isDirectShowRationales,
                *otherPermissions,
                callback = { callback(it) },
            )
        },
    )
}

// A request's own result clears the resume skip while the screen is still resumed: nothing paused
// it, so no resume is pending to skip.
private fun MutableState<Boolean>.clearIfResumed(lifecycleOwner: LifecycleOwner) {
    // isAtLeast(RESUMED) holds only in the RESUMED state. A callback that arrives while paused
    // leaves the flag for the coming ON_RESUME to consume.
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        value = false
    }
}

/**
 * A direct cast of LocalContext with no unwrapping, so a context that wraps the activity fails as
 * well. In that case error throws IllegalStateException during composition, before any state is
 * remembered.
 */
@Composable
private fun requireComponentActivity(): ComponentActivity {
    return LocalContext.current as? ComponentActivity
        ?: error(
            "PermissionsComposeExt: LocalContext is not a ComponentActivity. " +
                "Make sure your Composable is hosted in a ComponentActivity."
        )
}
