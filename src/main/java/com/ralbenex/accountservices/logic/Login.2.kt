package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.commonbase.utils.safeResume
import com.ralbenex.commonbase.utils.safeResumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun Context.isLogin(): Boolean{
    return Login.getInstance().isLogin()
}

/**
 *
 * @param lifecycleOwner lifecycleOwner  任意拥有 androidx.lifecycle.LifecycleOwner & androidx.lifecycle.HasDefaultViewModelProviderFactory。
 * 例如：androidx.fragment.app.Fragment、androidx.core.app.ComponentActivity
 * @param loginFail () -> Unit 用户登录失败回调
 * @param loggedInBlock () -> Unit 已登录时回调，未登录则在登录成功后回调
 */
fun Context.ifNoLoginGoLogin(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry,
    beforeGoLoginOpera: (() -> Unit)? =null,
    loginFail: (() -> Unit)? = null,
    loggedInBlock: () -> Unit
){
    // Already logged in: loggedInBlock runs at once and the login page is never opened.
    if (isLogin()){
        loggedInBlock()
    }else{
        // Runs only on the not-logged-in path, before the login page is launched.
        beforeGoLoginOpera?.invoke()
        // The returned launcher is not kept here; the outcome arrives only through this callback.
        launchLoginActivityForResult(lifecycleOwner, activityResultRegistry, ActivityResultCallback<ActivityResult> { result ->
            // 888 为登录成功的 resultCode
            if (result.resultCode == 888) {
                loggedInBlock()
            } else {
                loginFail?.invoke()
            }
        })
    }
}

fun ComponentActivity.ifNoLoginGoLogin(
    beforeGoLoginOpera: (() -> Unit)? =null,
    loggedInBlock: () -> Unit
) {
    ifNoLoginGoLogin(this, activityResultRegistry, beforeGoLoginOpera, null, loggedInBlock)
}

fun ComponentActivity.ifNoLoginGoLogin(
    beforeGoLoginOpera: (() -> Unit)? = null,
    loginFail: (() -> Unit)? = null,
    loggedInBlock: () -> Unit
) {
    ifNoLoginGoLogin(this, activityResultRegistry, beforeGoLoginOpera, loginFail, loggedInBlock)
}

fun Context.ifNoLoginGoLogin(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry,
    loggedInBlock: () -> Unit,

){
    ifNoLoginGoLogin(lifecycleOwner, activityResultRegistry, null, null, loggedInBlock)
}

fun ComponentActivity.ifNoLoginGoLogin(
    loggedInBlock: () -> Unit,
) {
    // With three arguments this resolves to the ComponentActivity overload taking loginFail, so
    // neither beforeGoLoginOpera nor loginFail is set.
    ifNoLoginGoLogin(null, null, loggedInBlock)
}


//用于在任意activity中启动登录， 结果通过activityResultCallback回调
//或者 使用 launchLoginActivityGetResult 方法，suspend 函数。挂起获取结果
fun Context.launchLoginActivityForResult(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): ActivityResultLauncher<Intent> {
    return Login.getInstance().getLoginActivityResultLauncher(this, lifecycleOwner, activityResultRegistry, activityResultCallback)
}

/**
 * @param lifecycleOwner 任意拥有 androidx.lifecycle.LifecycleOwner & androidx.lifecycle.HasDefaultViewModelProviderFactory。
 * activity result api使用需要，其它情况不使用请传null
 *  例如：androidx.fragment.app.Fragment、androidx.core.app.ComponentActivity
 *  @param activityResultRegistry activity result api使用需要
 *  ComponentActivity的activityResultRegistry或者androidx.fragment.app.Fragment的requireActivity().activityResultRegistry
 * @return 登录页返回的resultCode，888为登录成功
 */
suspend fun Context.launchLoginActivityGetResult(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry
):Int{
    // Suspends until the login page returns and resumes with its raw resultCode, not a Boolean, so
    // callers compare against 888 themselves.
    return suspendCancellableCoroutine {
        try {
            Login.getInstance().getLoginActivityResultLauncher(this,lifecycleOwner, activityResultRegistry, ActivityResultCallback<ActivityResult> {
                activityResult -> it.safeResume(activityResult.resultCode)
            })
        }catch (e: Exception){
            // An exception while obtaining the launcher reaches the caller through the
            // continuation.
            it.safeResumeWithException(e)
        }
    }

}


/**
 * Unlike the Context variants, this yields a launcher that is launched later with Unit; the
 * callback gets the resultCode as an Int.
 */
fun ActivityResultCaller.registerLoginActivityResultCallback(
    activityResultCallback: ActivityResultCallback<Int>
): ActivityResultLauncher<Unit> {
    return Login.getInstance().getLoginActivityResultLauncher(this, activityResultCallback)
}


/**
 * 开启登录页Activity
 */
fun Context.startLoginActivity(){
    startActivity(Login.getInstance().getStartLoginIntent(this))
}

/**
 * The result comes back through onActivityResult under requestCode, not through the Activity
 * Result API.
 */
fun Activity.startLoginActivityForResult (requestCode: Int){
    startActivityForResult(Login.getInstance().getStartLoginIntent(this), requestCode)
}

/**
 * 开启登录页Activity
 */
fun Activity.startLoginActivity(){
    startActivity(Login.getInstance().getStartLoginIntent(this))
}
