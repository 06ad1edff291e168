package com.ralbenex.accountservices.grade

import android.widget.ImageView
import android.widget.TextView

/** The views of a grade dialog that GradeDialogHelper wires up. */
interface IGradeView {
    val tvLikeView: TextView
    val tvNotLikeView: TextView?
    val tvTalkLater: TextView
    val ivClose: ImageView?
}
