/*
 * Marks one child view as selected or not and returns the holder so calls can chain.
 */
@file:JvmName("RadioBaseQuickAdapterKt")

package com.ralbenex.commonbase.recyclerview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setSelection(viewId: Int, isSelect: Boolean): BaseViewHolder {
    getView<View>(viewId).isSelected = isSelect
    return this
}
