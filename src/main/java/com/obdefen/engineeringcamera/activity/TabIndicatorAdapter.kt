package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as br0
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as cg2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as eg2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView as go0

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
