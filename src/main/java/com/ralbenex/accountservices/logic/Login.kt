/*
 * Decides login state from whether a stored token exists, and opens the configured login activity.
 * Two kinds of result launcher are built. One is a contract registered through an
 * ActivityResultCaller that reports the raw result code. The other is registered straight into an
 * ActivityResultRegistry under a unique key, launched at once, and unregistered after its first
 * result or when its lifecycle owner is destroyed. The top-level extensions wrap these. They run a
 * block right away if the user is logged in. Otherwise they open the login page and run the block
 * only when it returns result code 888, or they suspend until a result code arrives.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.commonbase.utils.safeResume
import com.ralbenex.commonbase.utils.safeResumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import unnamed.Assertions

class Login {

    /**
     * Numbers each registry key so that simultaneous launches do not share one; the first key ends
     * in "#1".
     */
    private val resultLauncherSeq = AtomicInteger()

    /** 获取登录页面的ActivityResult */
    fun getLoginActivityResultLauncher(activityResultCaller: ActivityResultCaller, activityResultCallback: ActivityResultCallback<Int>): ActivityResultLauncher<Unit> {
        // The contract takes no input and hands back the result code unchanged, ignoring any
        // returned Intent data.
        return activityResultCaller.registerForActivityResult(object : ActivityResultContract<Unit, Int>() {

            override fun createIntent(context: Context, input: Unit): Intent {
                // The !! throws if no login activity class is configured.
                return getStartLoginIntent(context)!!
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Int {
                return resultCode
            }

        }, activityResultCallback)
    }

    fun getLoginActivityResultLauncher(context: Context, lifecycleOwner: LifecycleOwner? = null, activityResultRegistry: ActivityResultRegistry, activityResultCallback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {

        // Ref holders let the lifecycle observer and the result callback share the launcher and
        // the unregister flag, since both lambdas are created around it.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
        val isUnregister = Ref.BooleanRef()

        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

            }

            // Unregisters only if the result callback has not already done so, then removes this
            // observer.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!isUnregister.element) {
                    launcher.element?.unregister()
                }
                owner.lifecycle?.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }


            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })

        // A launcher registered directly on the registry without a lifecycle owner stays
        // registered until unregister is called, which is why both the callback and onDestroy do
        // it.
        launcher.element = activityResultRegistry.register("activity_rq#login#" + resultLauncherSeq.incrementAndGet(), ActivityResultContracts.StartActivityForResult()) {
            // After the first result the launcher is unregistered and cleared, so each returned
            // launcher delivers at most one result.
            activityResultCallback.onActivityResult(it)
            launcher.element?.unregister()
            launcher.element = null
            isUnregister.element = true
        }

        // Launches at once, so callers receive a launcher that has already started the login page.
        launcher.element?.launch(getStartLoginIntent(context)!!)

        return launcher.element!!
    }

    fun getStartLoginIntent(context: Context): Intent? {
        // The target is whatever loginActivity class the login config holds.
        val kClass = AccountConfig.getInstance().loginConfig.loginActivity
        if (kClass != null) {
            return Intent(context, kClass)
        }

        Assertions.fail("LoginActivity is null, please set LoginActivity in Login ")
        return null
    }

    /** 如果没有登录就去登录的方法 */

    fun ifNoLoginGoLogin(context: Context, block: () -> Unit) {

        // Only the logged-in path runs block; after a login started here block is not run.
        if (isLogin()) {
            block()
        } else {
            context.startLoginActivity()
        }
    }

    /**
     * token是否为空
     * @return true 有token false 无token
     */

    fun isLogin(): Boolean {
        // Any non-null token counts as logged in; the token is not otherwise checked.
        return AccountDataMeter.token != null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: Login? = null

        @JvmStatic
        fun getInstance(): Login {
            // Created lazily on first call; the second null check inside the lock keeps two
            // threads from each creating an instance.
            if (instance == null) {
                synchronized(Login::class.java) {
                    if (instance == null) {
                        instance = Login()
                    }
                }
            }
            return instance!!
        }
    }
}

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
    if (isLogin()){
        loggedInBlock()
    }else{
        beforeGoLoginOpera?.invoke()
        // Any code other than 888, including a cancelled login page, goes to loginFail.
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
    // Passes the activity as lifecycle owner, so the launcher is unregistered when the activity is
    // destroyed.
    ifNoLoginGoLogin(this, activityResultRegistry, beforeGoLoginOpera, null, loggedInBlock)
}

fun ComponentActivity.ifNoLoginGoLogin(
    beforeGoLoginOpera: (() -> Unit)? = null,
    loginFail: (() -> Unit)? = null,
    loggedInBlock: () -> Unit
) {
    // Same as the overload above, but forwards loginFail.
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
    ifNoLoginGoLogin(null, null, loggedInBlock)
}


//用于在任意activity中启动登录， 结果通过activityResultCallback回调
//或者 使用 launchLoginActivityGetResult 方法，suspend 函数。挂起获取结果
fun Context.launchLoginActivityForResult(
    lifecycleOwner: LifecycleOwner? = null,
    activityResultRegistry: ActivityResultRegistry,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): ActivityResultLauncher<Intent> {
    // This Context is used to build the login Intent.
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
    // Suspends until the login page returns and resumes with its result code; an exception while
    // registering or launching resumes the caller with that exception.
    return suspendCancellableCoroutine {
        try {
            Login.getInstance().getLoginActivityResultLauncher(this,lifecycleOwner, activityResultRegistry, ActivityResultCallback<ActivityResult> {
                activityResult -> it.safeResume(activityResult.resultCode)
            })
        }catch (e: Exception){
            it.safeResumeWithException(e)
        }
    }

}


fun ActivityResultCaller.registerLoginActivityResultCallback(
    activityResultCallback: ActivityResultCallback<Int>
): ActivityResultLauncher<Unit> {
    // Goes through registerForActivityResult, so under the Activity Result API this must be called
    // before the caller reaches STARTED.
    return Login.getInstance().getLoginActivityResultLauncher(this, activityResultCallback)
}


/**
 * 开启登录页Activity
 */
fun Context.startLoginActivity(){
    // Plain start; no result comes back to the caller.
    startActivity(Login.getInstance().getStartLoginIntent(this))
}

fun Activity.startLoginActivityForResult (requestCode: Int){
    // The login page's result arrives in this activity's onActivityResult under requestCode.
    startActivityForResult(Login.getInstance().getStartLoginIntent(this), requestCode)
}

/**
 * 开启登录页Activity
 */
fun Activity.startLoginActivity(){
    startActivity(Login.getInstance().getStartLoginIntent(this))
}
