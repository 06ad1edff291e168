/*
 * Activity-result contract that opens the system all-files-access screen for this app's own
 * package, chosen through a package: URI.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class RequestManageExternalStoragePermissionSetting : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(
            Uri.fromParts(
                "package", context.packageName, null
            )
        )
    }

    /**
     * The settings screen gives back no useful result, so callers must check the permission again
     * themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =  Unit
}
