/*
 * Base RecyclerView adapter for a grid of ProductDataV2 cards, built on a radio-style
 * single-selection adapter. Each full bind runs three steps in order: it sets the card width from
 * the screen width, fills the content or shows a shimmer, then styles the card for the selected or
 * unselected state. A payload bind re-runs only the selection styling. Subclasses supply the
 * colors and stroke widths for both states, and may override the text and label tints, the minimum
 * width and the content step. The computed card width is cached in one field and reused by every
 * later bind.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.ralbenex.commonbase.utils.dp2px
import com.ralbenex.commonbase.utils.getHtmlSpanned
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView

import com.blankj.utilcode.util.Utils

abstract class BaseProductAdapter(resLayout: Int = R.layout.bgas_item_product, data: MutableList<ProductDataV2>? = null) : RadioBaseQuickAdapter<ProductDataV2, BaseViewHolder>(resLayout, data) {
    init {
        // Returning true intercepts the touch at that position, so placeholder items for which
        // isEmpty() holds cannot be selected.
        setOnInterceptTouch { _, position ->
            return@setOnInterceptTouch getItem(position).isEmpty() //加载的时 不允许点击
        }
    }


    /**
     * Screen width in pixels, read once from the default display when the adapter is created, or
     * -1 if the window service is not available.
     */
    val vw: Int = run {
        val windowManager =
            (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
        windowManager?.let {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.x
        } ?: -1
    }

    /**
     * Card width in pixels; 0 means not yet computed, so updateItemWidth fills it on the first
     * bind and reuses it afterwards.
     */
    var itemw = 0

    /**
     * Minimum card width in dp that updateItemWidth tries to keep; subclasses may override it.
     */
    open fun minItemWidthDp(): Int {
        return 120
    }

    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        updateItemWidth(holder, item)

        updateItemContent(holder, item)

        updateItemSelUI(holder, item)
// When the module config reports Google, a subtitle with non-blank text gets the bgas_mem_bg
// background and white text; this runs after updateItemSelUI, so it overrides any subtitle color
// set there.
if (AccountConfig.instance.moduleConfig.isGoogle()){
    holder.getView<TextView>(R.id.bgas_item_tv_subTitle).let {
        if (it.text.toString().isNotBlank()){
            it.setBackgroundColor(context.resources.getColor(R.color.bgas_mem_bg))
            it.setTextColor(Color.WHITE)
        }
    }
}
    }

    open fun updateItemContent(holder: BaseViewHolder, item: ProductDataV2) {
        val siv = holder.getView<ShimmerConstraintLayout>(R.id.item_shimmer_root)
        // Placeholder items keep the shimmer running instead of showing text; real items stop it
        // and fill subject, title and subtitle, with title and subtitle parsed as HTML.
        if (item.isEmpty()) {
            siv.showShimmer(true)

        } else {
            siv.hideShimmer()

            holder.setVisible(R.id.bgas_item_tv_subTitle, !item.subTitle.isNullOrEmpty())
                .setText(R.id.bgas_item_tv_subject, item.subject)
                .setText(
                    R.id.bgas_item_tv_title, item.title?.getHtmlSpanned()
                ).setText(R.id.bgas_item_tv_subTitle, item.subTitle?.getHtmlSpanned())


            // The label uses the discount's supDesc only when isHasDiscount is set and that text
            // is non-blank, otherwise the item's own supDesc; for example, a discounted item with
            // a blank discount supDesc falls back to item.supDesc, and a null or blank result
            // hides the label.
            val str = if (item.isHasDiscount && item.discount?.supDesc
                    ?.isNotBlank() == true
            ) item.discount?.supDesc else item.supDesc
            holder.setVisible(R.id.bgas_item_tv_label, !str.isNullOrBlank())
                .setText(R.id.bgas_item_tv_label, str)
        }

    }

    fun updateItemSelUI(holder: BaseViewHolder, item: ProductDataV2) {
        holder.getView<MaterialCardView>(R.id.bgas_item_cv).apply {
            // Selection is read from the base adapter using the holder's absoluteAdapterPosition.
            val isSelect = isSelectByIndex(holder.absoluteAdapterPosition)

            setCardBackgroundColor(if (isSelect) getSelectBgColor() else getUnSelectBgColor())
            isSelected = isSelect
            strokeWidth =
                if (isSelect) getSelectStrokeWidth() else getUnSelectStrokeWidth()
            // The stroke color is the same in both states, so only the stroke width and background
            // distinguish a selected card.
            setStrokeColor(getSelectStrokeColor())

            // Each optional color below is applied only when the subclass returns non-null; null
            // leaves whatever the layout or an earlier bind set.
            getSubTitleTextColor()?.apply {
                holder.getView<TextView>(R.id.bgas_item_tv_subTitle).setTextColor(this)
            }
            getTitleTextColor()?.apply {
                holder.getView<TextView>(R.id.bgas_item_tv_title).setTextColor(this)
            }
            getSubjectTextColor()?.apply {
                holder.getView<TextView>(R.id.bgas_item_tv_subject).setTextColor(this)
            }
            getLeftSuperscriptColor()?.apply {
                holder.getView<View>(R.id.bgas_item_tv_label).backgroundTintList = this
            }

        }
    }

    @ColorInt
    abstract fun getSelectBgColor(): Int

    @ColorInt
    abstract fun getUnSelectBgColor(): Int

    @ColorInt
    abstract fun getSelectStrokeColor(): ColorStateList?

    @ColorInt
    open fun getTitleTextColor(): ColorStateList? {
        return null
    }

    @ColorInt
    open fun getSubTitleTextColor(): ColorStateList? {
        return null
    }

    @ColorInt
    open fun getSubjectTextColor(): ColorStateList? {
        return null
    }

    @ColorInt
    open fun getLeftSuperscriptColor(): ColorStateList? {
        return null
    }


    /**
     * 选中的时候，描边的宽度
     */
    @Px
    abstract fun getSelectStrokeWidth(): Int


    @Px
    abstract fun getUnSelectStrokeWidth(): Int

    open fun updateItemWidth(
        holder: BaseViewHolder,
        item: ProductDataV2,
    ) {
        // Picks the largest j from 5 downward for which vw/(j+0.5) is at least the minimum width,
        // so j and a half cards span the screen. Example: vw 1080 and rw 360 px give 196, 240 and
        // 308 for j 5, 4 and 3, then 432 for j 2, so itemw is 432.
        if (itemw == 0) {
            val rw = minItemWidthDp().dp2px(context)
            var j = 5
            while (vw / (j + 0.5) < rw) {
                j--
            }
            itemw = (vw / (j + 0.5)).toInt()
            AsLog.loge("convert: $vw  $rw  $itemw  $j")
        }

        // The cast expects GridLayoutManager layout params, and each bind writes the cached width
        // onto them.
        val lieLayoutParams = (holder.itemView.layoutParams) as GridLayoutManager.LayoutParams
        lieLayoutParams.width = this.itemw
    }


    /**
     * For a partial bind with payloads, this override adds only the selection styling after the
     * base handling, with no width or content update.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        updateItemSelUI(holder, item)
    }
}
