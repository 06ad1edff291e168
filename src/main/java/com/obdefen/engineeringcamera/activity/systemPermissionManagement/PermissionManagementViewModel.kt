/*
 * Splits the app's requested permissions into two observable lists for the management screen:
 * permissions that can be requested at runtime, each given a fallback description, and permissions
 * that need the user to act in system settings. Both lists are Compose snapshot state, so the
 * screen recomposes when they change. The constructor fills them once, and the screen calls
 * initPermissionsInfo again on each resume.
 */
package com.obdefen.engineeringcamera.activity.systemPermissionManagement

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import com.ralbenex.permissions.PermissionsRationale
import com.blankj.utilcode.util.Utils

class PermissionManagementViewModel(app: Application) : AndroidViewModel(app) {
    val canRuntimeRequestPermissions = mutableStateListOf<DetailedPermissionInfo>()
    val needsUserActionPermissions = mutableStateListOf<DetailedPermissionInfo>()

    init {
        initPermissionsInfo()
    }

    /**
     * Clearing first makes repeat calls rebuild the lists instead of appending to them. A
     * permission with neither flag set ends up in neither list.
     */
    fun initPermissionsInfo() {
        canRuntimeRequestPermissions.clear()
        needsUserActionPermissions.clear()
        getAllDetailedPermissions(getApplication()).let { _permission ->
            _permission.filter { permissionInfo ->
                permissionInfo.canRuntimeRequest
            }.map { filterPermissionInfo ->
                val defaultRationaleId = PermissionsRationale.hashMap.getOrDefault(filterPermissionInfo.permission, -1)
                filterPermissionInfo.copy(
                    description = filterPermissionInfo.description ?: let {
                        // A permission missing from the rationale map gets id -1. getString then
                        // throws, the catch returns "-1", the -1 check turns that into null, and
                        // the description becomes "---".
                        try {
                            Utils.getApp().getString(defaultRationaleId)
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                            defaultRationaleId.toString()
                        }.let {_description ->
                            if (defaultRationaleId == -1) {
                                null
                            } else {
                                _description
                            }
                        } ?: "---"
                    }
                )
            }.let {
                canRuntimeRequestPermissions.addAll(it)
            }

            // canRuntimeRequest is true only for DANGEROUS, so this list holds the remaining
            // entries that still need action, such as ungranted SPECIAL ones.
            _permission.filter { permissionInfo ->
                !permissionInfo.canRuntimeRequest && permissionInfo.needsUserAction
            }.let {
                needsUserActionPermissions.addAll(it)
            }
        }


        canRuntimeRequestPermissions.forEach {
            Log.e("GGG", "${it}")
        }
        Log.e("GGG", "\$================================\$")
        needsUserActionPermissions.forEach {
            Log.e("GGG", "${it}")
        }

    }
}
