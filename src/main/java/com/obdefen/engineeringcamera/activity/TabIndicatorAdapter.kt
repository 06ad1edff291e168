/*
 * Builds the tab title strip for a MagicIndicator navigator from the activity's mDataList, with
 * one clip title per entry; tapping a title moves vpCamera to that page.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class TabIndicatorAdapter(private val activity: CameraActivity) : CommonNavigatorAdapter() {
    /**
     * A null data list counts as zero tabs.
     */
    override fun getCount(): Int = activity.mDataList?.size ?: 0

    /**
     * Returning null means no indicator is drawn under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ClipPagerTitleView(context).apply {

            setText(activity.mDataList?.get(index))
            // The text is drawn grey, and the white clip colour is painted over it as the tab
            // becomes selected.
            setTextColor(Color.parseColor("#989AAA"))
            setClipColor(Color.parseColor("#ffffff"))
            setOnClickListener {
                // The tab index is used as the pager page, so the order of the tabs must match the
                // pages of vpCamera.
                activity.binding.vpCamera.currentItem = index
            }
        }
        return titleView
    }
}
