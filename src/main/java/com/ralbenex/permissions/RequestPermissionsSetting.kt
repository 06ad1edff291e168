/*
 * Activity-result contract that opens this app's details page in system settings, where the user
 * can grant permissions by hand; it reports nothing back, so callers check permissions again after
 * it returns.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class RequestPermissionsSetting : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).setData(Uri.fromParts("package", context.packageName, null))
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {

    }

}
