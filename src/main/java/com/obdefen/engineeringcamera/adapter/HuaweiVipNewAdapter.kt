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
    /**
     * The !! throws if the color resource cannot be resolved.
     */
    override val titleTextColor: ColorStateList
        get() = ContextCompat.getColorStateList(ctx, R.color._5074FF)!!

    override val subjectTextColor: ColorStateList
        get() = ContextCompat.getColorStateList(ctx, R.color._555555)!!

    /**
     * Transparent subtitle text stays in the layout but is invisible.
     */
    override val subTitleTextColor: ColorStateList
        get() = ContextCompat.getColorStateList(ctx, R.color.transparent)!!

    override val selectBgColor: Int
        get() = Color.parseColor("#ffe6ebff")

    override val unSelectBgColor: Int
        get() = Color.parseColor("#ffffffff")

    override val selectStrokeColor: ColorStateList
        get() = ContextCompat.getColorStateList(ctx, R.color._ff5074ff)!!

    /**
     * Selected cards get a 2 dp border in pixels for the current density; unselected cards draw no
     * stroke.
     */
    override val selectStrokeWidth: Int
        get() = dp2px(2, ctx).toInt()

    override val unSelectStrokeWidth: Int
        get() = 0

}
