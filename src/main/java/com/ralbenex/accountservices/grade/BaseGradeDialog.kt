/*
 * Base grading dialog that passes its UI setup to a GradeDialogHelper built around itself.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import com.ralbenex.commonbase.base.dialog.BaseDialog

abstract class BaseGradeDialog(context: Context) : BaseDialog(context), IGradeView {

  val help  = GradeDialogHelper(this)

  override fun initUI() {
    help.initUI(this)
  }

}
