/*
 * A rating dialog built on BaseGradeDialog that inflates its content from a view binding and
 * applies look settings held in its companion object. customize stores those settings for the
 * whole process, so it must run before a dialog's initUI to take effect, and then it applies to
 * every later GradeDialog. initUI first passes the dialog to help.initUI, then tints the stars,
 * styles the texts and fills in a default "like" label that contains the app name. The four view
 * overrides expose the bound views to the base class.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.databinding.LayoutGradeBinding

import com.blankj.utilcode.util.AppUtils

/**
 * 评分dialog
 */
class GradeDialog constructor(context: Context) : BaseGradeDialog(context) {
    /**
     * Assigned in bindContent; the view overrides below read it, so using them before bindContent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutGradeBinding
        private set
    /**
     * Returns 0 because the content comes from the binding set in bindContent, not from a layout
     * resource id.
     */
    override val layoutId: Int
        get() = 0

    override fun bindContent() {
        binding = LayoutGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 评分dialog的标题，喜欢和不喜欢的文案,稍后的文案样式
     */
    data class TextStyle constructor(
        val text: String? = null,
        val textColor: Int = Color.parseColor("#545454"),
        val textSize: Float = 14F,
        val isShow: Boolean = true
    ) {
        /**
         * A hidden style sets the view to GONE and skips the other steps; a blank text leaves the
         * layout's existing text in place while colour and size are still applied, and the size is
         * in sp.
         */
        fun setTextStyle(tvView: TextView) {
            if (!isShow) {
                tvView.visibility = View.GONE
                return
            }
            tvView.visibility = View.VISIBLE
            if (!text.isNullOrBlank()) {
                tvView.text = text
            }
            tvView.setTextColor(textColor)
            tvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    override fun initUI() {
        super.initUI()
        // Copied from the companion on every initUI, so a customize call affects only dialogs
        // initialised after it.
        widthRatio = widthRatio1
        help.initUI(this@GradeDialog)
        if (starColor != null) {
            // The companion property is a mutable var, so Kotlin cannot smart-cast it after the
            // null check; it is cast once into a local value.
            val starColor = starColor as Int
            // Only AppCompatImageView children are tinted, and other children are skipped by the
            // safe cast; SRC_IN replaces the colour while keeping each star's shape.
            for (child in binding.bgasLlStar.children) {
                (child as? AppCompatImageView)?.setColorFilter(starColor, PorterDuff.Mode.SRC_IN)
            }
        }
        titleStyle?.setTextStyle(binding.bgasTvTitleGrade)
        likeStyle?.setTextStyle(binding.bgasTvLike)
        noLikeStyle?.setTextStyle(binding.bgasTvNoLike)
        talkLaterStyle?.setTextStyle(binding.bgasTvTalkLater)
        //文案默认值
        if (likeStyle?.text.isNullOrBlank()) {
            val name = try {
                // An empty app name falls back to the label resource; when the label is not a
                // resource, labelRes is 0 and getString throws, which the catch turns into the
                // literal fallback.
                AppUtils.getAppName().let { it.ifEmpty { context.resources.getString(context.applicationInfo.labelRes) } }
            } catch (e: Exception) {
                e.printStackTrace()
                "应用"
            }
            binding.bgasTvLike.text = context.resources.getString(R.string.bgas_grade_like, name)
        }
    }

    override val tvLikeView: TextView
        get() = binding.bgasTvLike
    override val tvNotLikeView: TextView
        get() = binding.bgasTvNoLike
    override val tvTalkLater: TextView
        get() = binding.bgasTvTalkLater
    override val ivClose: ImageView
        get() = binding.bgasIvClose

    companion object {
        //标题
        private var titleStyle: GradeDialog.TextStyle? = null

        //喜欢
        private var likeStyle: GradeDialog.TextStyle? = null

        //不喜欢
        private var noLikeStyle: GradeDialog.TextStyle? = null

        //稍后
        private var talkLaterStyle: GradeDialog.TextStyle? = null

        //星星颜色,为空时使用默认颜色
        private var starColor: Int? = null

        //宽度比例
        private var widthRatio1: Float = 0.75f

        /**
         * 自定义评分dialog的样式
         */
        fun customize(
            titleStyle: TextStyle?,
            likeStyle: TextStyle?,
            noLikeStyle: TextStyle?,
            talkLaterStyle: TextStyle?,
            starColor: Int?,
            widthRatio: Float = 0.75f
        ) {
            // Every setting is overwritten, so passing null resets that style to the layout's
            // defaults.
            this.titleStyle = titleStyle
            this.likeStyle = likeStyle
            this.noLikeStyle = noLikeStyle
            this.talkLaterStyle = talkLaterStyle
            this.starColor = starColor
            widthRatio1 = widthRatio
        }
    }
}
