/*
 * Provides an Intent for the configured permission-guide activity through a lazily created
 * singleton, plus a top-level helper that starts that activity when one is configured.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig
import unnamed.Assertions

class SystemPermission {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SystemPermission? = null

        @JvmStatic
        fun getInstance(): SystemPermission {
            // Same double-checked locking as Mem.getInstance.
            if (instance == null) {
                synchronized(SystemPermission::class.java) {
                    if (instance == null) {
                        instance = SystemPermission()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * 获取一个系统权限引导Intent
     */
    fun getStartSystemPermissionIntent(context: Context): Intent?{
        // A missing permissionActivity is reported through Assertions and yields null instead of
        // an Intent.
        return AccountConfig.getInstance().systemPermissionConfig.permissionActivity?.let {
            Intent(context, it)
        }
            ?: run {
                Assertions.reportError("PermissionActivity is null, please set PermissionActivity first ")
                null
            }

    }

}

/** Opens the configured system-permission page, if one is configured. */
fun startSystemPermissionActivity(context: Context) {
    // When no Intent is available, nothing is started.
    SystemPermission.getInstance().getStartSystemPermissionIntent(context)?.let { context.startActivity(it) }
}
