/*
 * Builds the intent that opens the bind-phone screen named in the login config and starts it from
 * a given Context. A lazily created singleton supplies the intent, carrying the isBindAndLogin
 * flag as an extra, or null when no screen is configured.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig
import unnamed.Assertions

class BindMobile {

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var instance: BindMobile? = null
        @JvmStatic
        fun getInstance(): BindMobile {
            // The second null test inside synchronized keeps two threads from creating separate
            // instances.
            if (instance == null) {
                synchronized(BindMobile::class.java) {
                    if (instance == null) {
                        instance = BindMobile()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Returns null after calling Assertions.fail when no activity is configured, so callers must
     * handle a missing intent.
     */
    fun getStartBindMobileIntent(context: Context, isBindAndLogin: Boolean): Intent? {
        val bindPhoneActivity = AccountConfig.getInstance().loginConfig.bindPhoneActivity
        return if (bindPhoneActivity != null) {
            Intent(context, bindPhoneActivity)
                .putExtra("isBindAndLogin", isBindAndLogin)
        } else {
            Assertions.fail("BindPhoneActivity is null, please set BindPhoneActivity first ")
            null
        }
    }

}

/** Opens the configured bind-phone page, if one is configured. */
fun startBindMobileActivity(context: Context, isBindAndLogin: Boolean) {
    BindMobile.getInstance().getStartBindMobileIntent(context, isBindAndLogin)?.let { context.startActivity(it) }
}
