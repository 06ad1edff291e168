package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import kotlin.jvm.internal.Ref
import unnamed.Assertions2

class Login {

    /** 获取登录页面的ActivityResult */
    fun getLoginActivityResultLauncher(activityResultCaller: ActivityResultCaller, activityResultCallback: ActivityResultCallback<Int>): ActivityResultLauncher<Unit> {
        return activityResultCaller.registerForActivityResult(object : ActivityResultContract<Unit, Int>() {

            override fun createIntent(context: Context, input: Unit): Intent {
                // This requires a configured login activity, because a null intent fails here.
                return getStartLoginIntent(context)!!
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Int {
                // Only the result code is passed on. Any data in the returned intent is dropped.
                return resultCode
            }

        }, activityResultCallback)
    }

    fun getLoginActivityResultLauncher(context: Context, lifecycleOwner: LifecycleOwner? = null, activityResultRegistry: ActivityResultRegistry, activityResultCallback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {

        // Ref holders let the observer and the result callback share and update the launcher and
        // the flag.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
        val isUnregister = Ref.BooleanRef()

        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The launcher is unregistered on destroy only if no result has already
                // unregistered it.
                if (!isUnregister.element) {
                    launcher.element?.unregister()
                }
                // The observer is detached so it does not outlive this one request.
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

        // The launcher is single-use. After the first result it unregisters itself and is cleared.
        launcher.element = activityResultRegistry.register("activity_rq#login", ActivityResultContracts.StartActivityForResult()) {
            activityResultCallback.onActivityResult(it)
            launcher.element?.unregister()
            launcher.element = null
            isUnregister.element = true
        }

        // The login page is launched straight away, so callers get back a launcher that is already
        // in use.
        launcher.element?.launch(getStartLoginIntent(context))

        return launcher.element!!
    }

    fun getStartLoginIntent(context: Context): Intent? {
        val kClass = AccountConfig.getInstance().loginConfig.getLoginActivity()
        if (kClass != null) {
            return Intent(context, kClass)
        }

        // When no login activity is configured, the failure is reported here.
        Assertions2.fail("LoginActivity is null, please set LoginActivity in Login ")
        return null
    }

    /** 如果没有登录就去登录的方法 */

    fun ifNoLoginGoLogin(context: Context, block: () -> Unit) {

        if (isLogin()) {
            block()
        } else {
            // The block is not run after login finishes. It runs only when the user is already
            // logged in.
            startLoginActivity(context)
        }
    }

    /**
     * token是否为空
     * @return true 有token false 无token
     */

    fun isLogin(): Boolean {
        // Only the presence of a token is checked here.
        return AccountDataMeter.token != null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: Login? = null

        @JvmStatic
        fun getInstance(): Login {
            // The instance is created lazily, once, under a class lock.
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
