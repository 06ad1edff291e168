/*
 * Styles product list items for `BaseProductAdapter`. Selected items get a resource background and
 * a 4dp stroke. Unselected items stay white with no stroke.
 */
package com.ralbenex.accountservices.ui.mem.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.utils.dp2px

class ProductAdapter(private val ctx: Context, data: MutableList<ProductDataV2>) :  BaseProductAdapter(data = data) {

    override fun getUnSelectBgColor() = Color.WHITE
    override fun getSelectBgColor() = ContextCompat.getColor(ctx, R.color.bgas_mem_item_select_bg)
    override fun getSelectStrokeColor(): ColorStateList = ContextCompat.getColorStateList(ctx, R.color.bgas_mem_bg)!!
    /**
     * Converts 4dp to pixels and truncates the result to an `Int`.
     */
    override fun getSelectStrokeWidth() = 4.dp2px(ctx).toInt()
    override fun getUnSelectStrokeWidth() = 0

}
