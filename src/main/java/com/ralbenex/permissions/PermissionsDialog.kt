/*
 * Shows a non-cancellable rationale dialog with rounded corners for a set of permissions, and
 * serves as the OnPermissionListener that the dispatcher reports to. onShowRationales stores the
 * pending request and shows the dialog. A refusal or a permanent refusal may show it again, and
 * show relabels the confirm button from isNeverAskAgain. Confirm then resumes the stored request,
 * starts a new request with this dialog as listener, or opens system settings. Each outcome ends
 * in the wrapped callback, which forwards the result and dismisses the dialog if it is showing.
 */
package com.ralbenex.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity

/**
 * The two flags decide whether an ordinary or a permanent refusal shows this dialog again or
 * reports false at once. Since permissions is a vararg placed before callback, callers pass
 * callback by name or as a trailing lambda.
 */
class PermissionsDialog(
    context: Activity,
    private val neverAskAgainDialogShow: Boolean = true,
    private val deniedDialogShow: Boolean = true,
    private vararg val permissions: String,
    callback: (Boolean) -> Unit,
) : Dialog(context), OnPermissionListener, View.OnClickListener {
    private val permissionsRationale by lazy { PermissionsRationale(context, *permissions) }

    private lateinit var cancel: TextView
    private lateinit var confirm: TextView
    private lateinit var content: TextView
    private lateinit var title: TextView

    init {
        setOwnerActivity(context)
        setContentView()
    }

    /**
     * Wraps the constructor callback so that every result also closes the dialog; the isShowing
     * check skips dismiss when a button has already closed it.
     */
    val callback: (Boolean) -> Unit = {
        callback.invoke(it)

        if (isShowing) {
            dismiss()
        }
    }

    private fun againInitUI() {
        val measureValue = if (isNeverAskAgain) PermissionsRationale.permission_goto_setting else PermissionsRationale.permission_positive
        confirm.setText(measureValue)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_permission_negative -> callback.invoke(false)
            R.id.btn_permission_positive -> {
                if (isNeverAskAgain) getToSetting() else requestPermission()
            }
        }

        // Runs after either button, so the dialog is closed before any system prompt or settings
        // screen reports back.
        dismiss()
    }

    private fun getToSetting() {
        val activity = ownerActivity as? ComponentActivity
        if (activity == null) {
            callback.invoke(false)
            return
        }
        PermissionUtils.goToPermissionsSetting(activity, *permissions) { didAcquire ->
            if (didAcquire) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Assigned only in onShowRationales and never cleared, so every later confirm reuses it
     * instead of starting a new request.
     */
    private var request: PermissionRequest? = null

    override fun onShowRationales(request: PermissionRequest) {
        this.request = request
        show()
    }

    private fun requestPermission() {
        if (request != null) {
            request?.proceed()
            return
        }
        val activity = ownerActivity as? ComponentActivity
        if (activity == null) {
            callback.invoke(false)
            return
        }
        // The false flag keeps this request from being routed back into this dialog's
        // onShowRationales.
        with(PermissionsDispatcher) {
            activity.checkAndObtainPermissionIml(false, *permissions, listener = this@PermissionsDialog)
        }
    }

    override fun onPermissionDenied(directCallback: Boolean) {
        Log.e("xj_test", "onPermissionDenied: $deniedDialogShow  $directCallback")

        // A direct callback, or deniedDialogShow turned off, reports false without showing
        // anything; otherwise the dialog reappears with the normal confirm label.
        if (!deniedDialogShow || directCallback) callback.invoke(false) else {
            isNeverAskAgain=false
            show()}
    }

    override fun onShowRationales() {
        super.onShowRationales()
    }

    override fun onPermissionGranted() = callback.invoke(true)

    override fun onNeverAskAgain() {
        if (!neverAskAgainDialogShow) callback.invoke(false) else {
            isNeverAskAgain=true
            show()}
    }

    private var isNeverAskAgain = false

    override fun show() {
        againInitUI()
        super.show()
    }

    @SuppressLint("SetTextI18n")
    private fun setContentView() {
        setContentView(PermissionsRationale.layout_permissions_dialog)
        cancel = findViewById(R.id.btn_permission_negative)
        confirm = findViewById(R.id.btn_permission_positive)
        content = findViewById(R.id.tv_permission_content)
        title = findViewById(R.id.tv_permission_title)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        againInitUI()

        title.setText(PermissionsRationale.permission_title)
        cancel.setText(PermissionsRationale.permission_negative)
        confirm.setText(PermissionsRationale.permission_positive)

        content.text = permissionsRationale.getRationale()

        cancel.setOnClickListener(this)
        confirm.setOnClickListener(this)

        val stable = 8
        val roundPixelSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            context.resources.displayMetrics
        )
        // RoundRectShape takes eight outer radii, an x and a y for each corner; at density 2.0 the
        // 6 dp radius becomes 12 px for all of them.
        val radiusArr = FloatArray(stable) { roundPixelSize }
        window?.also { window ->
            val roundRectShape = ShapeDrawable(RoundRectShape(radiusArr, null, null)).apply {
                setTint(Color.WHITE)
            }
            window.setBackgroundDrawable(roundRectShape)
        }

        ownerActivity
    }
}
