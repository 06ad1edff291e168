/*
 * Decides when and how the membership page is opened, and builds its Intents and result launchers.
 * The companion holds a lazily created singleton and auto-open logic driven by the remote config
 * value memAutoOpen. Its mem checks hand a non-member callback and a member callback to JniLib.m,
 * and the suspend variant turns those callbacks into a Boolean. Both launcher helpers build their
 * Intent through getStartMemIntent. fromSourcePage is shared state that other code writes, for
 * example UninstallMenuDiscountIntentHandle.
 */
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
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.commonbase.utils.safeResume
import com.ralbenex.commonbase.utils.safeResumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import unnamed.Assertions
import unnamed.RuntimeHelper

class Mem {
    //区分mem入口页面
    var fromSourcePage: String = ""

    /**
     * Gives each registry-based launcher its own key. Because Mem is used as a singleton, keys run
     * activity_rq#Mem#1, #2 and so on across calls.
     */
    private val resultLauncherSeq = AtomicInteger()

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: Mem? = null


        @JvmStatic
        fun getInstance(): Mem {
            // Double-checked locking: the second check inside the lock stops two threads that both
            // saw null from each creating an instance, and @Volatile publishes the write.
            if (instance == null) {
                synchronized(Mem::class.java) {
                    if (instance == null) {
                        instance = Mem()
                    }
                }
            }
            return instance!!
        }

        private fun startAutoMemActivity(context: Context, fromSourcePage: String? = null) {
            val memConfig = AccountConfig.getInstance().memConfig
            // The splash subscription page wins only when both its activity and its config are
            // set, and a null source then becomes SplashSubscription. Otherwise the plain mem page
            // opens, and the source is passed only when one was given.
            if (memConfig.splashSubscriptionActivity != null && memConfig.splashSubscriptionConfig != null){
                context.startSplashSubscriptionActivity(fromSourcePage ?: "SplashSubscription")
            }else{
                if (fromSourcePage == null) {
                    context.startMemActivity()
                } else {
                    context.startMemActivity(fromSourcePage)
                }
            }

        }

        /**
         * 检查自动弹起会员逻辑
         * @param context Context
         */
        fun autoMemProgramme(context: Context){
            // The check is passed in the noVipFun position, with null for vipFun.
            JniLib.m(context, {
                val remoteConfig = AccountConfig.getInstance().remoteConfig
                if (remoteConfig != null) {
                    val memAutoOpen = remoteConfig.memAutoOpen
                    // A value of 1 always opens the page. A value of 2 opens it only when
                    // enterAppCount is above 1, so a count of 2 opens and a count of 1 does not.
                    // Any other value opens nothing.
                    when (memAutoOpen) {
                        1 -> {
                            startAutoMemActivity(context, "AutoEnter")
                        }
                        2 -> {
                            //判断是否第二次
                            if (AccountDataMeter.enterAppCount > 1) {
                                startAutoMemActivity(context, "AutoEnter")
                            }
                        }
                        else -> {}
                    }
                } else {
                    //没获取到远程配置的话默认走开启
                    startAutoMemActivity(context, null)
                }
            }, null)
        }


        /**
         * 检查会员逻辑
         * @param context Context
         * @param noVipFun () -> Unit  非会员逻辑、可以在这个回调中启动购买页面
         * @param vipFun () -> Unit    会员逻辑
         */
        fun mem(context: Context, noVipFun: () -> Unit, vipFun: () -> Unit){
            JniLib.m(context, noVipFun, vipFun)
        }

        /**
         * 检查会员 suspend 函数，挂起获取结果
         * @param context Context
         * @return Boolean 是否是会员 isVip
         */
        suspend fun mem(context: Context):Boolean{
            // A non-member result resumes the caller with false and a member result with true. An
            // exception thrown by the call itself resumes the caller with that exception.
            return suspendCancellableCoroutine {
                try {
                    JniLib.m(context, noVipFun = { it.safeResume(false) }, vipFun = { it.safeResume(true) })

                }catch (e:Exception){
                    it.safeResumeWithException(e)
                }
            }
        }
    }

    /**
     * 获取任意Context中ActivityResultLauncher，
     */
    fun getMemActivityResultLauncher(
        context: Context,
        lifecycleOwner: LifecycleOwner? = null,
        activityResultRegistry: ActivityResultRegistry,
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    ):ActivityResultLauncher<Intent>{
        // Both the observer and the result callback capture launcher. It is assigned before
        // launch, so the callback sees it. isUnregister is set once the callback has unregistered,
        // so onDestroy does not unregister a second time.
        var launcher: ActivityResultLauncher<Intent>?=null
        var isUnregister:Boolean = false
        // With no lifecycleOwner, the registration is released only when a result arrives.
        // Otherwise the observer also releases it on destroy and then removes itself.
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!isUnregister){
                    launcher?.unregister()
                }
                owner.lifecycle.removeObserver(this)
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

        // This register overload is not lifecycle-bound, so it is unregistered by hand after the
        // single result or when the owner is destroyed. Every call uses its own key.
        val resultLauncher = activityResultRegistry.register("activity_rq#Mem#" + resultLauncherSeq.incrementAndGet(), ActivityResultContracts.StartActivityForResult(),
            { result ->
                activityResultCallback.onActivityResult(result)
                // Each launcher serves a single result: after forwarding it, the callback releases
                // the registration and clears the reference.
                launcher?.unregister()
                launcher = null
                isUnregister = true
            })
        launcher = resultLauncher

        // The page launches at once, so the returned launcher has already been used. The !! throws
        // NullPointerException if no Intent is built.
        resultLauncher.launch(getStartMemIntent(context)!!)
        return resultLauncher
    }

    /**
     * 获取会员页Intent
     */
    fun getStartMemIntent(context: Context):Intent?{
        // The discount page has priority while it is enabled. If uninstallMenuDiscountMemActivity
        // is unset, the code falls through to memActivity.
        if (UninstallMenuDiscount.isShowDiscountEnabled()) {
            val intent = getUninstallMenuDiscountMemIntent(context)
            if(intent != null) {
                return intent
            }
        }

        val intent = AccountConfig.getInstance().memConfig.memActivity?.let {
            Intent(context, it)
        }
        // A missing memActivity is reported through Assertions, and null is still returned.
        if (intent == null){
             Assertions.reportError("memActivity is null, please set memActivity in MemConfig ")
        }
        return intent
    }

    /**
     * 获取splash页面购买Intent
     */
    fun getStartSplashSubscriptionIntent(context: Context):Intent?{
        val memConfig = AccountConfig.getInstance().memConfig
        val splashSubscriptionConfig = memConfig.splashSubscriptionConfig
        // Both splashSubscriptionConfig and splashSubscriptionActivity must be set. Each missing
        // one goes to RuntimeHelper with its own message, followed by a null return.
        if (splashSubscriptionConfig != null){
            val intent = memConfig.splashSubscriptionActivity?.let {
                Intent(context, it)
            }
            if(intent != null){
                return intent
            } else {
                RuntimeHelper.throwIllegalStateMessage("splashSubscriptionActivity is null, please configure it in MemConfig")
                return null
            }

        }else{
            RuntimeHelper.throwIllegalStateMessage("splashSubscriptionConfig is null, please configure it in MemConfig")
            return null
        }

    }

    /**
     * 获取卸载菜单优惠会员页Intent
     */
    fun getUninstallMenuDiscountMemIntent(context: Context): Intent?{
        return AccountConfig.getInstance().memConfig.uninstallMenuDiscountMemActivity?.let {
            Intent(context, it)
        }
    }
    /**
     * 获取会员页ActivityResultLauncher
     */
    fun getMemActivityResultLauncher(
        activityResultCaller: ActivityResultCaller,
        activityResultCallback: ActivityResultCallback<Int>
    ):ActivityResultLauncher<Unit>{
        // This uses the lifecycle-bound AndroidX registration, which must happen before the caller
        // is STARTED. The Intent is built on each launch, so the discount check runs at launch
        // time.
        return activityResultCaller.registerForActivityResult(
            object : ActivityResultContract<Unit, Int>() {
                override fun createIntent(context: Context, input: Unit): Intent {
                    return getStartMemIntent(context)!!
                }

                override fun parseResult(resultCode: Int, intent: Intent?): Int {
                    // Only the result code reaches the callback, and any returned data Intent is
                    // dropped.
                    return resultCode
                }
            },
            activityResultCallback)
    }
}
