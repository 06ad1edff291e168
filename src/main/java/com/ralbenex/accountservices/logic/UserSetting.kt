package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig
import unnamed.Assertions

class UserSetting {

    /**
     * Returns null, after reporting through Assertions, when no settingActivity is configured, so
     * callers must handle a null Intent.
     */
    fun getStartUserSettingIntent(context: Context): Intent? {
        val settingActivity = AccountConfig.getInstance().userSettingConfig.settingActivity
        if (settingActivity != null) {
            return Intent(context, settingActivity)
        } else Assertions.reportError("SettingActivity is null, please set SettingActivity first ")
        return null
    }


    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: UserSetting? = null

        @JvmStatic
        fun getInstance(): UserSetting {
            // Double-checked locking: @Volatile lets the unlocked read see a fully built instance,
            // and the inner check stops two threads from each constructing one.
            if (instance == null) {
                synchronized(UserSetting::class.java) {
                    if (instance == null) {
                        instance = UserSetting()
                    }
                }
            }
            return instance!!
        }
    }
}

/** Opens the configured user-setting page, if one is configured. */
fun Context.startUserSettingActivity() {
    UserSetting.getInstance().getStartUserSettingIntent(this)?.let { startActivity(it) }
}
