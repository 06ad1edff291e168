/*
 * Gives BaseProductAdapter the colours and strokes for drawing product items. It supplies title,
 * subject and subtitle text colours from colour resources. Selected items get a tinted background
 * with an outline, and unselected items get a white background with no outline.
 */
package com.obdefen.engineeringcamera.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.utils.dp2px
import com.obdefen.engineeringcamera.R

class HuaweiVipNewAdapter(private val ctx: Context, data: MutableList<ProductDataV2>) : BaseProductAdapter(data = data) {
    override fun getTitleTextColor(): ColorStateList = ContextCompat.getColorStateList(ctx, R.color._5074FF)!!

    override fun getSubjectTextColor(): ColorStateList = ContextCompat.getColorStateList(ctx, R.color._555555)!!

    override fun getSubTitleTextColor(): ColorStateList = ContextCompat.getColorStateList(ctx, R.color.transparent)!!

    override fun getSelectBgColor(): Int = Color.parseColor("#ffe6ebff")

    override fun getUnSelectBgColor(): Int = Color.parseColor("#ffffffff")

    override fun getSelectStrokeColor(): ColorStateList = ContextCompat.getColorStateList(ctx, R.color._ff5074ff)!!

    /**
     * The float returned by dp2px is cut down to whole pixels by toInt.
     */
    override fun getSelectStrokeWidth(): Int = 2.dp2px(ctx).toInt()

    /**
     * A width of zero means unselected items draw no outline.
     */
    override fun getUnSelectStrokeWidth(): Int = 0

}
