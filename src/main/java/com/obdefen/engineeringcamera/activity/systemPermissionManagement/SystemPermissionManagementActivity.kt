package com.obdefen.engineeringcamera.activity.systemPermissionManagement

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class SystemPermissionManagementActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge is called before setContent, so the screen lays out behind the system
        // bars from its first frame.
        enableEdgeToEdge()
        setContent {
            PermissionManagementScreen()
        }
    }
}
