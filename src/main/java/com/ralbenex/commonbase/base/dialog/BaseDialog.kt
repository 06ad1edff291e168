/*
 * Base for app dialogs. onCreate clears the window background, binds content, marks the dialog
 * initialized, checks the current screen width, then calls initUI. While the dialog is shown it is
 * registered for component callbacks, so configuration changes re-run the width check, and dismiss
 * unregisters it. The width check keeps isSmallScreen in step with a 600dp threshold and fires the
 * screen hooks only when the size class flips. show sizes the window to widthRatio of the display
 * width.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralbenex.commonbase.R
import androidx.appcompat.app.AppCompatDialog

abstract class BaseDialog(context: Context) : AppCompatDialog(context, 0) {

    /**
     * Becomes true only after bindContent in onCreate, so subclasses can tell whether their views
     * exist yet.
     */
    var isInitialize = false
        private set
    var isSmallScreen = true
    var initSmallScreen = true
    var widthRatio = 0.8f

    open fun bindContent() {
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    @get:LayoutRes
    abstract val layoutId: Int
    abstract fun initUI()

    /**
     * 注册一个 ComponentCallbacks 回调
     */
    val componentCallBack: ComponentCallbacks by lazy {
        object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                this@BaseDialog.onConfigurationChanged(newConfig)
            }

            override fun onLowMemory() {}
        }
    }

    override fun dismiss() {
        super.dismiss()
        context.unregisterComponentCallbacks(componentCallBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 清除 dialog 窗口背景色
        window?.setBackgroundDrawableResource(R.color.transparent)
        bindContent()
        isInitialize = true

        val newConfig = context.resources.configuration
        refreshAdaptUI(newConfig, true)
        initUI()
    }

    open fun refreshAdaptUI(newConfig: Configuration, isInitState: Boolean = false) {
        // For example, at 720dp with isSmallScreen true, the dialog flips to large and calls
        // screenChange, then screenSmallToLarge. A later 720dp change does nothing because the
        // flag is already false. Only the call from onCreate can clear initSmallScreen.
        if (newConfig.screenWidthDp > 600 && isSmallScreen) {
            isSmallScreen = false
            if (isInitState) {
                initSmallScreen = false
            }
            screenChange(isInitState)
            screenSmallToLarge(isInitState)
        } else if (newConfig.screenWidthDp <= 600 && !isSmallScreen) {
            isSmallScreen = true
            screenChange(isInitState)
            screenLargeToSmall(isInitState)
        }
    }

    /**
     * isInitState 是否是执行到这个 dialog 生命周期的 onCreate 时触发的变化
     */
    open fun screenChange(isInitState: Boolean = false) {}

    /**
     * isInitState 是否是执行到这个 dialog 生命周期的 onCreate 时触发的变化
     */
    open fun screenLargeToSmall(isInitState: Boolean = false) {}

    /**
     * isInitState 是否是执行到这个 dialog 生命周期的 onCreate 时触发的变化
     */
    open fun screenSmallToLarge(isInitState: Boolean = false) {}


    fun onConfigurationChanged(newConfig: Configuration) {
        try {
            refreshAdaptUI(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        super.show()
        window?.let { window ->
            val displayMetrics = window.context.resources.displayMetrics
            // On a 1080 px wide display with a ratio of 0.8, the window becomes 864 px wide, and
            // its height wraps the content.
            window.setLayout((displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Unregistering first keeps repeated show calls from registering the same callback twice.
        context.unregisterComponentCallbacks(componentCallBack)
        context.registerComponentCallbacks(componentCallBack)
    }
}
