/*
 * Extension functions that open the membership page from an activity, a fragment or any Context,
 * each writing the source page into the shared Mem singleton before the page opens. The page is
 * gated by login only when no usable token or login state exists and the remote config sets
 * loginBeforeMemPage. Launcher variants wrap a Mem launcher in an ActivityResultLauncher whose
 * launch picks between a Login launcher and a direct launch. The start and suspend variants go
 * through the private loginIntercept overloads, which find a ComponentActivity and run
 * ifNoLoginGoLogin with callbacks mapped to intercept or not intercept.
 */
@file:JvmName("MemKt")

package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.commonbase.utils.ToastUtils
import com.ralbenex.commonbase.utils.safeResume
import com.ralbenex.commonbase.utils.safeResumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

import com.blankj.utilcode.util.ActivityUtils

/**
 * Lets a Unit launcher be started without an argument; the call ends in the wrapper's
 * launch(input, options) below with null options.
 */
fun ActivityResultLauncher<Unit>.launch() {
    launch(Unit)
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun ActivityResultCaller.registerMemActivityResultCallback(
    fromSourcePage: String,
    activityResultCallback: ActivityResultCallback<Int>,
): ActivityResultLauncher<Unit> {
    // Written at registration time into a singleton, so any later registration or start call with
    // another source replaces the value before this launcher is launched.
    Mem.getInstance().fromSourcePage = fromSourcePage
    val activityResultCaller = this@registerMemActivityResultCallback
    return object : ActivityResultLauncher<Unit>() {

        /**
         * Built once per wrapper while this function runs; launch, contract and unregister all
         * delegate to this one launcher.
         */
        val memLauncher = Mem.getInstance().getMemActivityResultLauncher(
            activityResultCaller, activityResultCallback
        )

        override fun launch(input: Unit, options: ActivityOptionsCompat?) {
            // A null or blank token counts as logged out, but login is demanded only if
            // remoteConfig exists and loginBeforeMemPage is true; a null remoteConfig makes the
            // comparison false and goes straight to the member page.
            val byToken = AccountDataMeter.token
            // 有token不进行登录拦截；无token时进行登录拦截
            if ((byToken == null || byToken.isBlank()) && AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true) { // 登录拦截
                // A fresh login launcher is requested on each gated launch, and the original input
                // and options are kept in the closure so a successful login (888) reopens the page
                // exactly as requested.
                val login =
                    Login.getInstance().getLoginActivityResultLauncher(activityResultCaller) { resultCode ->
                        if (resultCode == 888) {
                            // requestCode = 888为登录成功
                            memLauncher.launch(input, options)
                        } else {
                            // 登录失败: the callback gets 3, and memLauncher stays registered
                            // for the next launch of this wrapper.
                            activityResultCallback.onActivityResult(3)
                        }
                    }
                login.launch()
            } else {  // 直接进入会员页面
                memLauncher.launch(input, options)
            }
        }

        /**
         * Reports the Mem launcher's contract, so callers see the member page contract even when a
         * launch first goes through login.
         */
        override val contract: ActivityResultContract<Unit, *>
            get() = memLauncher.contract

        override fun unregister() {
            memLauncher.unregister()
        }
    }
}

fun ActivityResultCaller.registerMemActivityResultCallback(
    activityResultCallback: ActivityResultCallback<Int>,
): ActivityResultLauncher<Unit> {
    // Passes the literal text "null" as the source page, not a null reference.
    return registerMemActivityResultCallback("null", activityResultCallback)
}


/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun Fragment.launchMemActivityForResult(
    fromSourcePage: String, activityResultCallback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent> {
    Mem.getInstance().fromSourcePage = fromSourcePage
    // Registration runs against the host activity, so the launcher uses the activity's registry
    // and lifecycle rather than the fragment's; requireActivity throws if the fragment is not
    // attached.
    return requireActivity().launchMemActivityForResult(fromSourcePage, activityResultCallback)
}

fun Fragment.launchMemActivityForResult(
    activityResultCallback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent> {
    return launchMemActivityForResult("null", activityResultCallback)
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun ComponentActivity.launchMemActivityForResult(
    fromSourcePage: String, activityResultCallback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent> {

    Mem.getInstance().fromSourcePage = fromSourcePage
    val activity = this@launchMemActivityForResult
    return object : ActivityResultLauncher<Intent>() {

        /**
         * The activity serves as caller and as lifecycle owner, together with its own registry.
         */
        val memLauncher = Mem.getInstance().getMemActivityResultLauncher(
            activity, activity, activity.activityResultRegistry, activityResultCallback
        )

        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            val byToken = AccountDataMeter.token
            // 有token不进行登录拦截；无token时进行登录拦截
            if ((byToken == null || byToken.isBlank()) && AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true) { // 登录拦截
                val login =
                    Login.getInstance().getLoginActivityResultLauncher(activity) { resultCode ->
                        if (resultCode == 888) {
                            // requestCode = 888为登录成功
                            memLauncher.launch(input, options)
                        } else {
                            // 关闭mem注册，登录失败
                            memLauncher.unregister()
                            // Unlike the Unit wrapper, the Mem launcher is unregistered before the
                            // callback receives resultCode 3 with no data.
                            val intent = ActivityResult(3, null)
                            activityResultCallback.onActivityResult(intent)
                        }
                    }
                login.launch()
            } else {  // 直接进入会员页面
                memLauncher.launch(input, options)
            }
        }

        override val contract: ActivityResultContract<Intent, *>
            get() = memLauncher.contract

        override fun unregister() {
            memLauncher.unregister()
        }

    }
}


fun ComponentActivity.launchMemActivityForResult(
    activityResultCallback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent> {
    return launchMemActivityForResult("null", activityResultCallback)
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun Context.startMemActivity(fromSourcePage: String) {
    // The intercept callback is empty, so when login is demanded the page opens only through the
    // notIntercept path.
    loginIntercept(
        this,
        {
            // The source is recorded only once the check lets the page open, so an intercepted
            // call leaves the previous value in place.
            Mem.getInstance().fromSourcePage = fromSourcePage
            startActivity(Mem.getInstance().getStartMemIntent(this))
        },
        { })
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun ComponentActivity.startMemActivity(fromSourcePage: String) {
    // Runs in the activity's lifecycle scope, so the suspend check and the start are dropped if
    // the activity is destroyed while waiting.
    this.lifecycleScope.launch {
        val activity = this@startMemActivity
        if (loginIntercept(activity)) {
            return@launch
        }
        Mem.getInstance().fromSourcePage = fromSourcePage
        activity.startActivity(Mem.getInstance().getStartMemIntent(activity))
    }
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun ComponentActivity.startMemActivityForResult(
    fromSourcePage: String,
    requestCode: Int
) {
    this.lifecycleScope.launch {
        val activity = this@startMemActivityForResult
        // Here the source is written before the login check, so it changes even when the page is
        // not opened.
        Mem.getInstance().fromSourcePage = fromSourcePage
        if (loginIntercept(activity)) {
            return@launch
        }
        // The !! turns a null intent from getStartMemIntent into a NullPointerException inside
        // this coroutine.
        activity.startActivityForResult(
            Mem.getInstance().getStartMemIntent(activity)!!, requestCode
        )
    }
}

fun ComponentActivity.startMemActivityForResult(requestCode: Int) {
    startMemActivityForResult("null", requestCode)
}

fun Context.startMemActivity() {
    startMemActivity("null")
}


// 会员购买前的登录拦截，抽象出来一个登录拦截的方法
private fun loginIntercept(
    context: Context,
    notIntercept: () -> Unit,
    intercept: () -> Unit,
) {
    // When login is demanded, the work moves to the activity overload and this returns without
    // calling notIntercept; only an exception in that hand-off falls back to opening the page.
    if (!context.isLogin() && AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true) {
        try {
            // 找不到可用的ComponentActivity时不做任何处理
            (context as? ComponentActivity
                ?: ActivityUtils.getTopActivity()?.let { it as? ComponentActivity })?.let {
                loginIntercept(it, notIntercept, intercept)
            }
            return
        } catch (exception: Exception) {
            exception.printStackTrace()
            notIntercept()
            return
        }
    }
    notIntercept()
}

private fun loginIntercept(
    activity: ComponentActivity,
    notIntercept: () -> Unit,
    intercept: () -> Unit,
) {
    // Callbacks run later on Main, after the caller has returned, and never if the activity's
    // scope is cancelled first; login state is checked again inside the coroutine.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        if (!activity.isLogin() && AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true) {
            try {
                // The first callback only shows the login prompt toast; the second counts as
                // intercepted and the third as allowed through.
                activity.ifNoLoginGoLogin({
                    ToastUtils.showToast(activity, R.string.bgas_please_login, 0)
                }, {
                    intercept()
                }, {
                    notIntercept()
                })
            } catch (exception: Exception) {
                exception.printStackTrace()
                notIntercept()
            }
        } else {
            notIntercept()
        }
    }
}

private suspend fun loginIntercept(context: Context): Boolean {

    // Returns false (page may open) when the user is logged in or the config does not ask for
    // login.
    if (context.isLogin() || AccountConfig.instance.remoteConfig?.loginBeforeMemPage != true) {
        // 无remoteConfig不进行登录拦截;有token不进行登录拦截
        return false
    }

    try {
        // If neither the context nor the top activity is a ComponentActivity this returns false,
        // so the suspend callers open the page, whereas the non-suspend Context overload does
        // nothing in the same case.
        val activity = context as? ComponentActivity
            ?: ActivityUtils.getTopActivity()?.let { it as? ComponentActivity }
            ?: return false
        // The activity check is run on Main because launchMemActivityGetResult may be called from
        // a coroutine on any dispatcher.
        return withContext(Dispatchers.Main) {
            loginIntercept(activity)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        return false
    }

}

private suspend fun loginIntercept(activity: ComponentActivity): Boolean {
    // Suspends until a callback resumes it; if ifNoLoginGoLogin never calls either one, the caller
    // waits until its coroutine is cancelled.
    return suspendCancellableCoroutine { continuation ->
        if (!activity.isLogin() && AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true) {
            try {
                activity.ifNoLoginGoLogin({
                    ToastUtils.showToast(activity, R.string.bgas_please_login, 0)
                }, {
                    continuation.safeResume(true)
                }, {
                    continuation.safeResume(false)
                })
            } catch (exception: Exception) {
                exception.printStackTrace()
                continuation.safeResume(false)
            }
        } else {
            // 无remoteConfig不进行登录拦截;有token不进行登录拦截
            continuation.safeResume(false)
        }
    }
}

suspend fun ComponentActivity.launchMemActivityGetResult(
    fromSourcePage: String,
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry
): Int {
    Mem.getInstance().fromSourcePage = fromSourcePage
    // An intercepted login returns 3, the same code the launcher wrappers report for a failed
    // login.
    if (loginIntercept(this)) return 3
    return suspendCancellableCoroutine { continuation ->
        try {
            // The continuation resumes with the result code from the callback; an exception thrown
            // while getting the launcher is rethrown to the caller instead of a code.
            Mem.getInstance().getMemActivityResultLauncher(
                this,
                lifecycleOwner,
                activityResultRegistry
            ) {
                continuation.safeResume(it.resultCode)
            }
        } catch (exception: Exception) {
            continuation.safeResumeWithException(exception)
        }
    }
}

suspend fun ComponentActivity.launchMemActivityGetResult(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry
): Int {
    return launchMemActivityGetResult("null", lifecycleOwner, activityResultRegistry)
}


suspend fun ComponentActivity.launchMemActivityGetResult(): Int {
    return launchMemActivityGetResult("null")
}

suspend fun ComponentActivity.launchMemActivityGetResult(fromSourcePage: String): Int {
    Mem.getInstance().fromSourcePage = fromSourcePage
    // The activity is its own lifecycle owner and supplies its own registry.
    return launchMemActivityGetResult(fromSourcePage, this, activityResultRegistry)
}

suspend fun Fragment.launchMemActivityGetResult(): Int {
    return launchMemActivityGetResult("null")
}

suspend fun Fragment.launchMemActivityGetResult(fromSourcePage: String): Int {
    Mem.getInstance().fromSourcePage = fromSourcePage
    val owner = this
    // The fragment is the lifecycle owner while the activity's registry is used, so the result
    // registration follows the fragment's lifecycle.
    return requireActivity().launchMemActivityGetResult(
        fromSourcePage,
        owner,
        requireActivity().activityResultRegistry
    )
}

/**
 * @param fromSourcePage 启动会员中心的来源页
 **/
fun Context.startSplashSubscriptionActivity(
    fromSourcePage: String = "SplashSubscription"
) {
    // Same gating as startMemActivity, but it opens the splash subscription intent and defaults
    // the source to "SplashSubscription".
    loginIntercept(
        this,
        {
            Mem.getInstance().fromSourcePage = fromSourcePage
            startActivity(Mem.getInstance().getStartSplashSubscriptionIntent(this))
        },
        {})
}
