/*
 * Runs a three-page onboarding pager whose pages are inflated at start and given their images by
 * page index. onCreate fills guideViews before initView passes that list to GuidePageAdapter, then
 * sets the pager to 55% of the screen height. The image and title lists are parallel to guideViews
 * and are read by page position. Titles and the button label change in the page-change listener
 * and again after each button click. On the last page the button opens CameraActivity and closes
 * this screen.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.adapter.GuidePageAdapter
import com.obdefen.engineeringcamera.databinding.ActivityGuidePageBinding
import unnamed.immerseStatusBar
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import unnamed.setViewMarginStatusBar

class GuidePageActivity : AppCompatActivity() {
    lateinit var binding: ActivityGuidePageBinding
    /**
     * Large image per page, read by page index, so it needs at least as many entries as guideViews
     * has views (three).
     */
    private val mainIvId = listOf(
        R.mipmap.guide_miv_1,
        R.mipmap.guide_miv_2,
        R.mipmap.guide_miv_3
    )
    /**
     * Small image per page, indexed the same way as mainIvId.
     */
    private val ivId = listOf(
        R.mipmap.guide_iv_1,
        R.mipmap.guide_iv_2,
        R.mipmap.guide_iv_3
    )
    private val title1s = listOf(
        R.string.guide_title_professional_engineering_watermark,
        R.string.guide_title_hd_watermark_photo,
        R.string.guide_title_many_watermark_templates
    )
    private val title2s = listOf(
        R.string.guide_subtitle_professional_construction_records,
        R.string.guide_subtitle_smart_place_time,
        R.string.guide_subtitle_custom_watermarks
    )
    /**
     * A 0 here means the page has no third title, and it shows as an empty string. Only the last
     * page has one.
     */
    private val title3s = listOf(
        0,
        0,
        R.string.guide_permission_location_camera
    )

    /**
     * 用于存放3个view - 引导页
     */
    private val guideViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidePageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        immerseStatusBar(this)
        setViewMarginStatusBar(this, 0)

        // initData must run before initView, because the adapter gets guideViews and the list must
        // already hold the three inflated pages.
        initData()
        initView()

        // Resizes the pager once the layout is set. Example: a 2000 px tall screen gives a 1100 px
        // pager.
        viveText(binding.viewPage)
    }

    private fun initData() {
        //添加引导View
        repeat(3) {
            val inflate = layoutInflater.inflate(R.layout.guide_page_item, null)
            guideViews.add(inflate)
        }
        binding.btNextStep.setOnClickListener(::onNextButtonClick)
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.title1.setText(title1s[position])
                binding.title2.setText(title2s[position])
                // Maps 0 to null so getString is never called with 0. Pages 0 and 1 get "" and
                // page 2 gets the permission text.
                binding.title3.setText(title3s[position].let {
                    if (it == 0) null else it
                }?.let { getString(it) } ?: "")
                // With three views only position 2 counts as last, and there the button switches
                // to the "use now" label.
                if (position == guideViews.size - 1) {
                    binding.btNextStep.setText(R.string.use_now)
                } else {
                    binding.btNextStep.setText(R.string.next_step)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        //装载小图片
        guideViews.forEachIndexed { index, view ->
            view.findViewById<ImageView>(R.id.iv_main).setImageResource(mainIvId[index])
            view.findViewById<ImageView>(R.id.iv_small).setImageResource(ivId[index])
        }
    }

    private fun initView() {
        binding.viewPage.adapter = GuidePageAdapter(guideViews)
        // Links the tab indicator to the pager only after the adapter is set.
        binding.tabLayout.addViewPager(binding.viewPage)
    }

    private fun viveText(viewPage: ViewPager) {
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // heightPixels is the full display height in pixels, and it drives the 0.55 ratio below.
        manager.defaultDisplay.getMetrics(outMetrics)
        val height = outMetrics.heightPixels

        // The cast needs the pager's parent to be a ConstraintLayout, or a ClassCastException is
        // thrown.
        val params = viewPage.layoutParams as LayoutParams
        params.height = (height * 0.55).toInt()
        viewPage.layoutParams = params
    }

    private fun onNextButtonClick(view: View) {
        //逻辑是检测是否需要滚页
        binding.viewPage.let { viewPage ->
            //需要滚页表示没有到最后
            if (viewPage.currentItem < guideViews.size - 1) {
                // Setting currentItem moves to the next page, which also fires onPageSelected for
                // that page.
                viewPage.currentItem = viewPage.currentItem + 1
            } else {
                Log.d("GuidePage", "into")
                //进入应用主页
                startActivity(
                    Intent(
                        this, CameraActivity::class.java
                    )
                )
                // Finishing keeps Back from returning to the guide after CameraActivity opens.
                finish()
            }
        }
        // Runs on both branches and reads the pager's current position. After finish() this is
        // still the last page, index 2.
        binding.title1.setText(title1s[binding.viewPage.currentItem])
        binding.title2.setText(title2s[binding.viewPage.currentItem])
        binding.title3.setText(title3s[binding.viewPage.currentItem].let {
            if (it == 0) null else it
        }?.let { getString(it) } ?: "")
    }
}
