/*
 * Shows a splash screen with a logo, then routes the user to CameraActivity. A SharedPreferences
 * flag "isfer" picks the branch. A first-time user must accept a privacy dialog, which clears the
 * flag, stores "privacy", calls initSdks and opens the camera. A returning user waits two seconds,
 * and the launch is then either handed to ActionTracker or sent through launchCameraIfReady.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.dialog.YinsizhnegceDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionTracker
import unnamed.ContainerAction
import unnamed.InvokerAction
import unnamed.KeyValueStore
import unnamed.RemoteAdConfig
import unnamed.SystemBarUtils

class WelcomeActivity : AppCompatActivity() {

    var yinsizhnegceDialog: YinsizhnegceDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        MMKV.initialize(this)
        yinsizhnegceDialog = YinsizhnegceDialog(this)

        SystemBarUtils.initSystemBars(this)
        SystemBarUtils.setSystemBarStyle(this, 0)
        val sp = getSharedPreferences("is", Context.MODE_PRIVATE)
        // The default is true, so a fresh install with no stored key gets the dialog; the flag
        // turns false only after the user accepts.
        val isfer = sp.getBoolean("isfer", true)
        val editor = sp.edit()
        Glide.with(this)
            .load(R.mipmap.logo1)
            .into(findViewById<ImageView>(R.id.image)!!)

        if (isfer) {
            yinsizhnegceDialog!!.show()
            val window = yinsizhnegceDialog!!.window
            val defaultDisplay = window!!.windowManager.defaultDisplay
            val attributes = window.attributes
            // This sets the dialog to 80% of the display width, e.g. 1080 px gives 864 px; it runs
            // after show() so the window is present.
            attributes.width = (defaultDisplay.width * 0.8).toInt()
            window.attributes = attributes
            yinsizhnegceDialog!!.findViewById<TextView>(R.id.tv_yes)
                .setOnClickListener { view: View? ->
                    try {
                        // A tap does nothing unless isIntervalElapsed(500) returns true.
                        if (App.contextHolder.context!!.isIntervalElapsed(500)) {
                            App.contextHolder.context!!.initSdks()
                            editor.putBoolean("isfer", false).apply()
                            KeyValueStore.encode("privacy", true)
                            checkUpdate()
                            yinsizhnegceDialog!!.dismiss()
                            startActivity(Intent(this, CameraActivity::class.java))
                            finish()
                        }
                    } catch (e: Exception) {
                        // If any step above throws, the camera still opens, but this activity is
                        // not finished and later steps such as clearing the flag may not have run.
                        startActivity(Intent(this, CameraActivity::class.java))
                        e.printStackTrace()
                    }
                }
        } else {
            val flOs = findViewById<FrameLayout>(R.id.flOs)
            // This local function shadows the top-level one by name and binds this activity, so
            // the coroutine can call it without arguments.
            fun launchCameraIfReady() = launchCameraIfReady(this)

            // 启动协程
            lifecycleScope.launch {
                // 等待两秒钟
                delay(2000)

                // While an ads manager is set (App.initSdks), the camera launch goes to the tracker,
                // and both actions share one invoker.
                if (RemoteAdConfig.currentAdCache != null) {
                    val id = flOs.id
                    val invoker = WelcomeActivityInvoker(this@WelcomeActivity)
                    val tracker = ActionTracker

                    tracker.track(this@WelcomeActivity,
                        ContainerAction(this@WelcomeActivity, id, invoker, 0), InvokerAction(0, invoker)
                    )
                } else {
                    // This adds launchCameraIfReady's own two-second delay to the two already
                    // waited, for about four seconds in total.
                    launchCameraIfReady()
                }
            }
        }
    }

    /**
     * The body is empty; both paths to the camera call it just before startActivity.
     */
    fun checkUpdate() {
    }
}

/** A returning user's way from the welcome screen to the camera (WelcomeActivityInvoker runs it). */
fun launchCameraIfReady(activity: WelcomeActivity) {
    // If the interval check fails, nothing is scheduled and the welcome screen stays open.
    if (App.contextHolder.context!!.isIntervalElapsed(500)) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            activity.checkUpdate()
            activity.startActivity(Intent(activity, CameraActivity::class.java))
            activity.finish()
        }
    }
}
