package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.graphics.Color
import unnamed.br0
import unnamed.cg2
import unnamed.eg2
import unnamed.go0

class TabIndicatorAdapter(private val activity: CameraActivity) : br0() {
    /**
     * A null data list gives zero tabs, so no title view is requested.
     */
    override fun getCount(): Int = activity.mDataList?.size ?: 0

    override fun getIndicator(context: Context): cg2? = null

    override fun getTitleView(context: Context, index: Int): eg2 {
        val titleView = go0(context).apply {

            // A null data list passes null text here.
            setText(activity.mDataList?.get(index))
            setTextColor(Color.parseColor("#989AAA"))
            setClipColor(Color.parseColor("#ffffff"))
            setOnClickListener {
                // Tapping a title moves the pager to the same index, keeping tab and page aligned.
                activity.binding.vpCamera.currentItem = index
            }
        }
        return titleView
    }
}
