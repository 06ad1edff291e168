package com.ralbenex.accountservices.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity

/**
 * A module plug-in found through ServiceLoader. AccountConfig calls init(context) at start-up,
 * needAgreePrivacyInit once the user agreed to the privacy policy, init(activity) for an activity,
 * requestRemoteConfig when the remote config answered and checkUpdateApp until one module takes
 * the update check.
 */
interface IInit {

    fun init(context: Context)

    fun init(activity: Activity)

    fun needAgreePrivacyInit(application: Application?)

    fun requestRemoteConfig(isSuccess: Boolean) {
    }

    /**
     * Returns true when this module started the check; its result then arrives through callback.
     */
    fun checkUpdateApp(activity: ComponentActivity, isShowDialog: Boolean, callback: (Boolean) -> Unit): Boolean {
        return false
    }
}
