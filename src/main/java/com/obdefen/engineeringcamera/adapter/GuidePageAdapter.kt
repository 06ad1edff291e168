/*
 * Serves a fixed list of prepared views to a ViewPager. Each page's key object is the view itself,
 * added to the container when the page is created and removed when it is destroyed.
 */
package com.obdefen.engineeringcamera.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages of the guide: one prepared view per page. */
class GuidePageAdapter(private val views: MutableList<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    /**
     * Identity comparison works because instantiateItem returns the view as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
