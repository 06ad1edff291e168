/*
 * Shows an app-update prompt as a fully expanded bottom sheet with the release notes, the app icon
 * and two buttons, and swaps the buttons for a progress bar once the confirm callback accepts.
 * Call changeUpdateBean and setOnCancel before the dialog is created, because onCreate reads the
 * content and the force flag only once. setProgress then feeds download progress into the views
 * built there.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasUpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpdateDialog constructor(context: Context) : BottomSheetDialog(context, 0) {

    var binding: BgasUpdateDialogBinding? = null
    private var updateBean: UpdateBean? = null
    private var ifForceUpdate: Boolean = false
    private var onCancel: (() -> Unit)? = null
    /**
     * Returns whether the update actually started; only a true result switches the sheet to its
     * progress state.
     */
    private var onConfirm: (() -> Boolean)? = null

    fun changeUpdateBean(updateBean: UpdateBean) {
        this.updateBean = updateBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding stays null until this point, so a setProgress call made before the dialog is
        // created changes nothing.
        binding = BgasUpdateDialogBinding.inflate(layoutInflater)
        binding?.run {
            setContentView(root)
            this@UpdateDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bgasTvUpdateNow.setOnClickListener {
                onConfirm?.let {
                    if (it()) {
                        bgasLpiProgress.visibility = View.VISIBLE
                        bgasTvProgressTitle.visibility = View.VISIBLE
                        bgasTvProgress.visibility = View.VISIBLE
                        bgasTvUpdateNow.visibility = View.GONE
                        bgasTvNotUpdate.visibility = View.GONE
                    }
                }
            }

            // The label is fixed from ifForceUpdate as it stands now; a later setOnCancel changes
            // what the click does but not this text.
            bgasTvNotUpdate.text = if (ifForceUpdate) {
                ContextCompat.getString(context, R.string.bgas_update_app_finish)
            } else {
                ContextCompat.getString(context, R.string.bgas_update_app_next)
            }

            bgasTvNotUpdate.setOnClickListener {
                // In force mode the process exits here, so onCancel and dismiss are never reached.
                if (ifForceUpdate) {
                    System.exit(0)
                }
                onCancel?.invoke()
                dismiss()
            }
            bgasTvAppContent.movementMethod = ScrollingMovementMethod()
            bgasTvAppContent.text = updateBean?.content

            val drawable: Drawable? = AppUtils.getAppIcon()
            drawable?.run {
                bgasIvLogo.setImageDrawable(this)
            }
            // The progress views start hidden and show only after a confirm that returns true.
            bgasLpiProgress.visibility = View.GONE
            bgasTvProgressTitle.visibility = View.GONE
            bgasTvProgress.visibility = View.GONE
        }

    }

    fun setProgress(progress: Int) {
        binding?.bgasLpiProgress?.setProgress(progress)
        // For example, setProgress(42) sets the bar to 42 and the label to "42%"; the value is not
        // clamped here.
        binding?.bgasTvProgress?.text = "$progress%"
    }

    fun setOnCancel(ifForceUpdate: Boolean, onCancel: () -> Unit) {
        this.ifForceUpdate = ifForceUpdate
        this.onCancel = onCancel
    }

    fun setOnConfirm(onConfirm: () -> Boolean) {
        this.onConfirm = onConfirm
    }

}
