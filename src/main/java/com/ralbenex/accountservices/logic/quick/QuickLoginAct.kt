/*
 * Runs a one-shot quick platform login behind a consent dialog and reports the outcome as an
 * activity result. Callers use the companion helper, which registers a StartActivityForResult
 * launcher under a unique key, starts this activity, and unregisters the launcher after the first
 * result or when the optional owner is destroyed. onCreate attaches the activity to
 * AccountManagerDispatcherV2 and shows LoginPrivacyDialog. On agree it performs the login and,
 * when needed, a third-party bind before finishing.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.commonbase.base.act.BaseActivity
import java.util.concurrent.atomic.AtomicInteger

internal class QuickLoginAct : BaseActivity() {
    companion object {
        /**
         * Gives each registration its own key, so launchers that run at the same time do not share
         * one registry entry.
         */
        private val resultLauncherSeq = AtomicInteger()

        /**
         * With a null lifecycleOwner no destroy observer is added, and the launcher is released
         * only when a result arrives.
         */
        fun getQuickActivityResultLauncher(
            context: Context,
            lifecycleOwner: LifecycleOwner? = null,
            registry: ActivityResultRegistry,
            callback: ActivityResultCallback<ActivityResult>
        ): ActivityResultLauncher<Intent> {
            // Set once the result callback has unregistered the launcher, so onDestroy does not
            // unregister it a second time.
            var isUnregister = false
            var activityResult: ActivityResultLauncher<Intent>? = null
            // Unregisters the launcher if the owner is destroyed before a result arrives.
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (!isUnregister) {
                        activityResult?.unregister()
                    }
                    owner.lifecycle.removeObserver(this)
                }
            })
            val result = registry.register(
                "activity_rq#quick_login#" + resultLauncherSeq.incrementAndGet(),
                ActivityResultContracts.StartActivityForResult()
            ) {
                // The caller's callback runs before the launcher unregisters itself, which makes
                // each launcher single-use.
                callback.onActivityResult(it)
                activityResult?.unregister()
                activityResult = null
                isUnregister = true
            }
            activityResult = result
            result.launch(Intent(context, QuickLoginAct::class.java))
            return result
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountManagerDispatcherV2.getInstance().attach(this)
        LoginPrivacyDialog(this).apply {
            // Declining finishes without calling setResult, so the caller receives the default
            // canceled result.
            noAgreeClick = {
                this.dismiss()
                finish()
            }
            agreeClick = quickDialog@{ qd ->
                val self = this@QuickLoginAct
                // The login coroutine runs in the dialog's lifecycleScope, not in the activity's.
                this@apply.lifecycleScope.launch {
                    self.showLoad(true)
                    val result = AccountManagerDispatcherV2.getInstance().directPlatformLogin()
                    self.hideLoad()
                    // A null login result finishes the activity without setting a result code.
                    if (result == null) {
                        this@apply.dismiss()
                        self.finish()
                        return@launch
                    }
                    AsLog.loge1(
                        "test",
                        "login result: ${result.code}"
                    )
                    // For code 2201 with a stored token, the account is bound with 1 or 0 taken
                    // from the agreement config flag, and 888 is set only if the bind succeeds;
                    // without a token 889 is set. Any other code sets 888 when ifSuccess is true,
                    // and every path then dismisses the dialog and finishes.
                    if (result.code == "2201") {
                        if (AccountDataMeter.getToken() != null) {
                            val openDP =
                                    AccountConfig.getInstance().agreementConfig.isXiaomi
                            val result1 = AccountManagerDispatcherV2.getInstance()
                                    .bindThirdPart(if (openDP) 1 else 0)
                            if (result1.ifSuccess) {
                                setResult(888)
                            }
                        } else {
                            setResult(889)
                        }
                    } else if (result.ifSuccess) {
                        setResult(888)
                    }
                    this@apply.dismiss()
                    self.finish()
                }
            }
        }.run {
            show()
        }
    }

    override fun initUi() {
    }
}
