/*
 * Shows a dialog pinned to the top of the screen with a title and the rationale text for the given
 * permissions. onCreate sets up the window with no title bar, a transparent background and top
 * gravity, then calls setContentView(), which inflates the layout, sizes it and fills in colors
 * and text. show(delay) waits on a lifecycle coroutine before calling the plain show(). dismiss()
 * cancels that pending job first, so a dialog dismissed before its delay ends never appears.
 */
package com.ralbenex.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.permissions.PermissionsRationale.Companion.layout_permissions_dialog_top
import com.ralbenex.permissions.PermissionsRationale.Companion.permission_title
import com.ralbenex.permissions.PermissionsRationale.Companion.syncTopDialogBackgroundColor
import com.ralbenex.permissions.PermissionsRationale.Companion.syncTopDialogTextColor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * @description 授予权限提示对话框
 *
 * @param activity [Activity]实例
 */
internal class PermissionTopDialog(val activity: Activity, private vararg val permissions: String) :
    ComponentDialog(activity) {

    private lateinit var title: TextView
    private lateinit var content: TextView
    /**
     * Lazy, so the rationale is built from the dialog's context only when the content is first
     * filled in.
     */
    private val permissionsRationale by lazy {
        PermissionsRationale(context, *permissions)
    }

    @SuppressLint("InflateParams")
    private fun setContentView() {
        setContentView(layout_permissions_dialog_top)
        window?.let { window ->
            val outMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(outMetrics)
            // The width is 95% of the display, e.g. 1080 px gives (1080 * 0.95).toInt() = 1026 px;
            // the height follows the content.
            window.setLayout((outMetrics.widthPixels * 0.95f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        }

        title = findViewById(R.id.tv_permission_title)
        content = findViewById(R.id.tv_permission_content)

        // Neither a touch outside nor the back key closes the dialog, so only dismiss() ends it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A color value of 0 keeps the layout's own color; any other value overrides the card
        // background or the text.
        if (syncTopDialogBackgroundColor != 0){
            findViewById<CardView>(R.id.card_permission_top_view).setCardBackgroundColor(syncTopDialogBackgroundColor)
        }
        if (syncTopDialogTextColor != 0){
            content.setTextColor(syncTopDialogTextColor)
            title.setTextColor(syncTopDialogTextColor)
        }

        title.setText(permission_title)
        content.text = permissionsRationale.getRationale()
    }

    private var job: Job? = null
    /**
     * Cancels a still-pending delayed show, so a later delay cannot reopen a dialog that was
     * already dismissed.
     */
    override fun dismiss() {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before any content is added, which is why
        // setContentView() is called only after this block.
        window?.let { window ->
            //1、设置对话框无标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            //2、设置对话框背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //3、设置对话框位置为顶部
            window.setGravity(Gravity.TOP)

        }

        setContentView()
    }

    /**
     * 展示reasonDialog
     * @param delay 延时显示时间
     */
    fun show(delay: Long) {
        // Calling show(delay) again restarts the timer, so only the most recent call leads to a
        // show.
        job?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        // The scope is tied to this dialog's lifecycle, and the work runs on the main thread,
        // where show() must be called.
        job = lifecycleScope.launch(Dispatchers.Main) {
            try {
                delay(delay)
                // A cancel that arrives just as the delay ends still stops show() here.
                ensureActive()
                show()
            } catch (ignore: CancellationException) {
                ignore.printStackTrace()
            }
        }
    }
}
