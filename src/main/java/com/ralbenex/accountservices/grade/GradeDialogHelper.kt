/*
 * Connects the buttons of an IGradeView's dialog to records in GradeDataSource, and every button
 * ends by dismissing the dialog. initUI counts a showing as soon as it runs, so it should be
 * called once for each shown dialog.
 */
package com.ralbenex.accountservices.grade

import android.app.Dialog
import android.view.View

import com.ralbenex.accountservices.CommentKit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ActivityUtils

class GradeDialogHelper(val iGradeView: IGradeView) {
    val gradeDataSource = GradeDataSource()

    fun initUI(dialog: Dialog) {
        /**
         * 打开应用商店
         */
        fun openAppMarket() {
            try {
                // The top activity is captured at click time, before the coroutine runs.
                val activity = ActivityUtils.getTopActivity()
                // GlobalScope runs this on the default background dispatcher, so the activity may
                // have finished in between; this is checked before opening the market.
                GlobalScope.launch {
                    if (activity.isDestroyed || activity.isFinishing) {
                        return@launch
                    }
                    CommentKit.openAppMarket(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        gradeDataSource.showGradeDialog()
        iGradeView.tvLikeView.setOnClickListener { view: View ->
            gradeDataSource.isCanShowGradeDialog = false
            gradeDataSource.clickGoGoodReview()
            openAppMarket()
            dialog.dismiss()
        }
        iGradeView.tvNotLikeView?.setOnClickListener { view: View ->
            gradeDataSource.clickGoBadReview()
            // The market opens when no interceptor is set, or when invoking it yields null.
            GradeHelper.gradeNoLikeIntentIntercept?.invoke() ?: openAppMarket()
            dialog.dismiss()
        }
        iGradeView.ivClose?.setOnClickListener { view: View ->
            gradeDataSource.clickCloseDialog()
            dialog.dismiss()
        }
        iGradeView.tvTalkLater.setOnClickListener { view: View ->
            gradeDataSource.clickNextTime()
            dialog.dismiss()
        }
    }
}
