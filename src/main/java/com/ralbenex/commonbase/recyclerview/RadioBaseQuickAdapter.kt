/*
 * Adds single selection to BaseQuickAdapter, tracked by an index. A click can be vetoed by
 * onInterceptTouch. Otherwise it deselects, reselects or is ignored, then updates the index
 * through setSelectIndex, and only then reaches the base handler. setSelectIndex posts redraws of
 * the new and old rows.
 */
package com.ralbenex.commonbase.recyclerview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class RadioBaseQuickAdapter<T, VH : BaseViewHolder>(
    layoutId: Int,
    data: MutableList<T>? = null
) :
    BaseQuickAdapter<T, VH>(layoutId, data) {


    /**
     * -1 means nothing is selected. changeSelect writes this field without redrawing any rows.
     */
    var selectPosition = -1
    var cancelable = false
    private var onInterceptTouch: ((View, Int) -> Any)? = null

    fun setOnInterceptTouch(onInterceptTouch: (View, Int) -> Any) {
        this.onInterceptTouch = onInterceptTouch
    }
    private var vipLimiter = -1
    var canRepeatClickPositionArrays: IntArray? = null
    var canRepeatClick = false
    var firstCanRepeatClick = false

    fun changeSelect(index: Int) {
        selectPosition = index
    }

    fun isSelectByIndex(index: Int): Boolean {
        return selectPosition == index
    }

    val selectIndex: Int
        get() = selectPosition


    val selectItem: T?
        get() {
            val count = itemCount
            return if (selectIndex in 0 until count) {
                getItem(selectIndex)
            } else {
                null
            }
        }


    /**
     *  点击 ItemView 触发的方法
     *  @param v ItemView
     *  @param position 对应的 Adapter Position
     */
    override fun setOnItemClick(v: View, position: Int) {
        // The callback result is cast to Boolean; true stops the click before the selection
        // changes.
        val intercept = onInterceptTouch?.let { it.invoke(v, position) as Boolean } ?: false
        if (intercept) {
            return
        }

        // Example: item 2 is selected and cancelable is false. A second click on 2 is dropped,
        // unless canRepeatClick is set or 2 is in canRepeatClickPositionArrays. A reselect still
        // reaches super.
        if (selectIndex == position) {
            if (cancelable) {
                setSelectIndex(-1)
            } else if (canRepeatClick || (firstCanRepeatClick && position == 0) ||
                (canRepeatClickPositionArrays != null && position in canRepeatClickPositionArrays!!)
            ) {
                setSelectIndex(position)
            } else {
                // repeated click on the selected item is ignored
                return
            }
        } else {
            setSelectIndex(position)
        }

        super.setOnItemClick(v, position)

    }

    open fun setSelectIndex(index: Int) {
        // The old index is kept so both rows get redrawn. The itemCount checks skip -1 and any
        // index that is out of range.
        val oldSelectPosition = selectPosition

        selectPosition = index

        try {
            if (selectPosition in 0 until itemCount) {
                recyclerView.post {
                    if (openDiff()) {
                        notifyItemChanged(selectPosition, "")
                    } else {
                        notifyItemChanged(selectPosition)
                    }
                }
            }
            if (oldSelectPosition in 0 until itemCount) {
                recyclerView.post {
                    if (openDiff()) {
                        notifyItemChanged(oldSelectPosition, "")
                    } else {
                        notifyItemChanged(oldSelectPosition)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Override to return true to redraw with an empty payload instead of a full rebind.
     */
    open fun openDiff(): Boolean {
        return false
    }


}
