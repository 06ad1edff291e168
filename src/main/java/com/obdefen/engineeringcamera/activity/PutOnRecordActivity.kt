/*
 * Shows a fixed web address in WebPage under a white status bar with dark icons; the page's back
 * icon finishes this activity.
 */
package com.obdefen.engineeringcamera.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obdefen.engineeringcamera.R

class PutOnRecordActivity : ComponentActivity() {

    private fun finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = this.getColor(R.color.white)
        setStatusBarIconsColor(true) // true 表示深色图标
        setContent {
            WebPage("https://beian.miit.gov.cn") { finishActivity() }
        }
    }
}
