/*
 * Runs ILoadDialog calls on the main thread for callers that may be on any thread. Each method
 * checks whether the current looper is the main looper. If it is, the dialog is called directly;
 * otherwise the same call is posted through Activity.runOnUiThread. The show calls return early
 * once the activity is finishing. Show and hide run inside tryCatch, so an exception from the
 * dialog is printed instead of thrown. Hiding also sets back-key cancelability to true.
 */
package com.ralbenex.commonbase.base.dialog

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import com.ralbenex.commonbase.base.interfaces.ILoadDialog

object LoadDialogHelper {

    /**
     * The loopers are compared on every read, so the answer belongs to the calling thread at that
     * moment.
     */
    private val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    /**
     * Inline, so block runs in the caller's frame, and any Exception it throws is printed and
     * dropped. A block handed to runOnUiThread from another thread runs later, outside this try.
     */
    private inline fun tryCatch(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏加载动画
     * @param activity
     * @param loadDialog
     */
    fun hideLoad(activity: Activity, loadDialog: ILoadDialog) {
        tryCatch {
            if (isMainThread) {
                loadDialog.hide()
                // Cancelability goes back to true after each hide, so a load shown as
                // non-cancelable does not leave the next one that way.
                setLoadDialogCancelable(activity, loadDialog, true)
            } else {
                activity.runOnUiThread {
                    loadDialog.hide()
                    setLoadDialogCancelable(activity, loadDialog, true)
                }
            }
        }
    }

    /**
     * 设置是否可以通过返回事件取消显示梯子
     *
     * @param activity
     * @param loadDialog
     * @param isCancelable
     */
    fun setLoadDialogCancelable(activity: Activity, loadDialog: ILoadDialog, isCancelable: Boolean) {
        if (isMainThread) {
            loadDialog.setLoadCancelable(isCancelable)
        } else {
            activity.runOnUiThread { loadDialog.setLoadCancelable(isCancelable) }
        }
    }

    /**
     * 设置是否可以通过点击空白处取消显示梯子
     *
     * @param activity
     * @param loadDialog
     * @param isCancelable
     */
    fun setLoadDialogCanceledOnTouchOutside(activity: ComponentActivity, loadDialog: ILoadDialog, isCancelable: Boolean) {
        if (isMainThread) {
            loadDialog.setLoadCanceledOnTouchOutside(isCancelable)
        } else {
            activity.runOnUiThread { loadDialog.setLoadCanceledOnTouchOutside(isCancelable) }
        }
    }

    /**
     * 显示梯子
     *
     * @param activity
     * @param loadDialog
     * @param isShowMask
     */
    fun showLoad(activity: Activity, loadDialog: ILoadDialog, isShowMask: Boolean, delayTime: Long) {
        // Nothing is shown once the activity is finishing. hideLoad has no such check, so a hide
        // still reaches the dialog.
        if (activity.isFinishing) {
            return
        }
        tryCatch {
            if (isMainThread) {
                loadDialog.show(isShowMask, delayTime)
            } else {
                activity.runOnUiThread { loadDialog.show(isShowMask, delayTime) }
            }
        }
    }

    /**
     * Same as the overload above, except that a nullable string tag is passed on to the dialog.
     */
    fun showLoad(activity: Activity, loadDialog: ILoadDialog, tag: String?, isShowMask: Boolean, delayTime: Long) {
        if (activity.isFinishing) {
            return
        }
        tryCatch {
            if (isMainThread) {
                loadDialog.show(tag, isShowMask, delayTime)
            } else {
                activity.runOnUiThread { loadDialog.show(tag, isShowMask, delayTime) }
            }
        }
    }

    /**
     * Same again, with an Int tag id.
     */
    fun showLoad(activity: Activity, loadDialog: ILoadDialog, tagId: Int, isShowMask: Boolean, delayTime: Long) {
        if (activity.isFinishing) {
            return
        }
        tryCatch {
            if (isMainThread) {
                loadDialog.show(tagId, isShowMask, delayTime)
            } else {
                activity.runOnUiThread { loadDialog.show(tagId, isShowMask, delayTime) }
            }
        }
    }
}
