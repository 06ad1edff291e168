/*
 * A loading dialog with a fading-circle spinner, an optional label, an optional cancel button and
 * touch area, and a configurable dim mask. Every show overload leads into the four-argument show.
 * If the views already exist, it applies text, cancel visibility and mask at once; otherwise it
 * stores the text for initUI to apply on first creation. A positive delayTime keeps the dialog
 * transparent and undimmed for that long in a lifecycle coroutine before fading it in. Dismissing
 * cancels the pending delay, restores alpha and forgets the cancel area.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.base.interfaces.ILoadDialog
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class LoadDialog(val activity: Context) : BaseDBDialog<BgasDialogLoadBinding>(activity),
    ILoadDialog {

    /**
     * Text held until initUI runs on first creation. The resource id wins over the string when
     * both are set.
     */
    private var taskStringRes: Int? = null
    private var taskString: String? = null
    /**
     * Screen-coordinate area whose touch cancels the dialog. Whether it is set also decides if the
     * cancel button is visible.
     */
    private var cancelRectF: RectF? = null

    var dismissListener: ((DialogInterface) -> Unit)? = null

    private var dimAmount = 0.4f
    var isShowMask = true

    /**
     * 延迟显示的时间
     */
    var delayTime: Long = 0

    /**
     * 协程延迟任务
     */
    var delayJob: Job? = null

    override fun initUI() {
        setCanceledOnTouchOutside(false)
        if (taskStringRes != null) {
            setText(taskStringRes!!)
        } else {
            setText(taskString)
        }

        binding.spinKit.setIndeterminateDrawable(FadingCircle())
        binding.loadCancel.visibility = if (cancelRectF == null) View.GONE else View.VISIBLE
        binding.loadCancel.setOnClickListener {
            cancel()
        }
        // Registered here, so the delay cleanup and dismissListener run on every dismissal,
        // including cancel.
        setOnDismissListener {
            dismissDialog()
            dismissListener?.invoke(it)
        }
        if (delayTime > 0) {
            delayVisible()
        } else {
            initMask()
        }
    }

    /**
     * 设置 dialog 是否可被取消
     */
    override fun setLoadCancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    override fun setLoadCanceledOnTouchOutside(isCancelable: Boolean) {
        setCanceledOnTouchOutside(isCancelable)
    }

    private fun dismissDialog() {
        // Restoring alpha means a dialog dismissed mid-delay is not reshown transparent.
        delayTime = 0L
        delayJob?.cancel(null)
        binding.root.alpha = 1f
    }

    /**
     * 获取要显示的标签文本 View
     */
    private fun getShowTagTextView(): TextView {
        if (binding.loadTag.visibility != View.VISIBLE) {
            binding.loadTag.visibility = View.VISIBLE
        }
        return binding.loadTag
    }

    /**
     * 隐藏标签文本
     */
    private fun hideTagTextView() {
        if (binding.loadTag.visibility == View.VISIBLE) {
            binding.loadTag.visibility = View.GONE
        }
    }

    private fun setText(taskResId: Int) {
        getShowTagTextView().setText(taskResId)
    }

    private fun setText(task: String?) {
        if (task == null) {
            hideTagTextView()
        } else {
            getShowTagTextView().text = task
        }
    }

    /**
     * 设置背景图着色
     */
    private fun initMask() {
        val dimAmount = if (isShowMask) dimAmount else 0f

        val oldAmount = window?.attributes?.dimAmount
        // Skips the window update when the mask already matches, as with a second show using the
        // same isShowMask.
        if (oldAmount != null && oldAmount == dimAmount) {
            return
        }

        if (dimAmount > 0) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        window?.setDimAmount(dimAmount)
    }

    fun delayVisible() {
        // Cancelling the previous job first means only the latest delay can fade the dialog in.
        delayJob?.cancel(null)
        delayJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                // 取消阴影
                window?.setDimAmount(0f)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // 将透明度设置为 0，但是占据宽高
                binding.root.alpha = 0f

                // If the job is cancelled before or during the delay, the cancellation exception
                // is caught and the coroutine returns before the mask and fade-in run.
                ensureActive()
                delay(delayTime)

            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            try {
                // Re-checks cancellation in case the job was cancelled just as the delay ended.
                ensureActive()
                initMask()
                binding.root.animate().alpha(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.bgas_dialog_load

    override fun show() {
        show(null as String?)
    }

    override fun show(
        task: String?,
        isShowMask: Boolean,
        delayTime: Long,
    ) {
        this.show(null, task, isShowMask, delayTime)
    }

    override fun show(
        task: String?,
        delayTime: Long
    ) {
        show(null, task, isShowMask, delayTime)
    }

    override fun show(
        taskStringRes: Int,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        show(taskStringRes, null, isShowMask, delayTime)
    }

    override fun show(taskStringRes: Int, delayTime: Long) {
        show(taskStringRes, null, isShowMask, delayTime)
    }

    override fun show(delayTime: Long) {
        show(null as String?, isShowMask, delayTime)
    }

    override fun show(isShowMask: Boolean, delayTime: Long) {
        show(null as String?, isShowMask, delayTime)
    }

    /**
     * @param cancelRectF 设置取消点区域
     */
    override fun show(cancelRectF: RectF, isShowMask: Boolean, delayTime: Long) {
        // The area is stored before showing, so the cancel-button visibility set in show or initUI
        // reflects it.
        this.cancelRectF = cancelRectF
        show(isShowMask, delayTime)
    }

    /**
     *
     * @param taskStringRes 要设置的文本资源id
     * @param task 要设置的文本
     * @param isShowMask 是否显示蒙层背景
     */
    override fun show(
        taskStringRes: Int?,
        task: String?,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        this.delayTime = delayTime
        this.isShowMask = isShowMask
        // Before the first onCreate the binding views are not set up, so the text is only stored
        // and initUI applies it later.
        if (isInitialize) {
            if (taskStringRes != null) {
                setText(taskStringRes)
            } else {
                setText(task)
            }
            binding.loadCancel.visibility = if (cancelRectF == null) View.GONE else View.VISIBLE

            if (delayTime > 0) {
                delayVisible()
            } else {
                // Without a delay, alpha is forced back to 1 in case an earlier delayed show left
                // the content transparent.
                binding.root.alpha = 1f
                initMask()
            }

        } else {
            this.taskStringRes = taskStringRes
            taskString = task
        }

        val ownerActivity = ownerActivity
        // Skips showing when the owner activity is finishing or destroyed.
        if (ownerActivity != null && (ownerActivity.isFinishing || ownerActivity.isDestroyed)) {
            return
        }

        // super.show runs only when the dialog is not already visible, so repeated calls just
        // update text, cancel button and mask.
        if (!isShowing) {
            super.show()
        }
    }

    override fun hide() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the area means the next show hides the cancel button unless a new area is
        // passed.
        cancelRectF = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Receives touches no view consumed. For example, a raw touch at (50,80) inside a rect
        // from (0,0) to (100,100) clears the area and cancels the dialog.
        if (cancelRectF != null && cancelRectF!!.contains(event.rawX, event.rawY)) {
            cancelRectF = null
            cancel()
            return true
        }
        return super.onTouchEvent(event)
    }

}
