/*
 * Shows a discounted product offer with a live countdown to when the discount ends. initUi
 * registers a supplier that hands memCtl the product currently held, starts a coroutine that
 * refreshes the hour, minute and second fields until the end time passes, and shows the discount
 * point plus any discount product already available. Product requests are set not to prefer local
 * data and not to cache, and ask only for the discount product id when one exists. A single-item
 * response goes to updateUIByProductData, which stores the product, fills title and subtitle and
 * passes the rest to memCtl. The remaining overrides give the base class this layout's views.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityUninstallMenuBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.ralbenex.commonbase.utils.getHtmlSpanned
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 关停菜单优惠展示 */
class UninstallMenuDiscountActivity : BaseMemActivity<BgasActivityUninstallMenuBinding>() {

    /**
     * Last product shown, returned by the selected-product supplier; stays null until
     * updateUIByProductData runs.
     */
    var productDataV2: ProductDataV2? = null

    override fun initUi() {
        super.initUi()

        memCtl.setGetSelectProduct {
            productDataV2?.let {
                return@setGetSelectProduct it
            }

            return@setGetSelectProduct null
        }

        val discountBeginTime = UninstallMenuDiscount.getShowDiscountTime()
        lifecycleScope.launch {
            // End time is the discount start plus the countdown length, compared against
            // System.currentTimeMillis on each tick.
            val endTim = discountBeginTime + UninstallMenuDiscount.countdown

            // 每秒判断一次
            while (isActive) {
                val currentTimeMillis = System.currentTimeMillis()
                // When no time remains, the fields show 00 00 00 and the loop exits, ending the
                // coroutine.
                if (endTim - currentTimeMillis <= 0) {
                    withContext(Dispatchers.Main) {
                        binding.bgasTvCountdownHour.text = "00"
                        binding.bgasTvCountdownMinutes.text = "00"
                        binding.bgasTvCountdownSeconds.text = "00"
                    }

                    // 倒计时结束
                    break
                }

                val interval = endTim - currentTimeMillis

                // Example: an interval of 3,725,000 ms gives 1 hour, a remainder of 125,000 giving
                // 2 minutes, and 5,000 giving 5 seconds. Hours are not capped, so %02d prints more
                // than two digits past 99.
                val hours = (interval / (1000 * 60 * 60)).toInt()
                // 计算分钟数 (剩余的毫秒数 / 60000 = 整数分钟数)
                val minutes = ((interval % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                // 计算秒数 (剩余的毫秒数 / 1000 = 整数秒数)
                val seconds = ((interval % (1000 * 60)) / 1000).toInt()


                withContext(Dispatchers.Main) {
                    binding.bgasTvCountdownHour.text = String.format("%02d", hours)
                    binding.bgasTvCountdownMinutes.text = String.format("%02d", minutes)
                    binding.bgasTvCountdownSeconds.text = String.format("%02d", seconds)
                }

                // Waits until the next whole wall-clock second: at a time ending in 300 ms it
                // sleeps 700 ms, so ticks stay aligned.
                delay(1000 - (currentTimeMillis % 1000))
            }

        }

        // 显示优惠点数据
        val discountPoint = UninstallMenuDiscount.getUninstallMenuDiscountPoint()
        binding.bgasDiscountPoint.text = discountPoint.toString()
        // The point value is multiplied by 10 and truncated for the string, e.g. 0.8 becomes 8.
        binding.bgasTvContent2.text = String.format(getString(R.string.bgas_uninstall_menu_discount_content_discount), (discountPoint * 10).toInt())

        // A discount product already available is shown at once; otherwise the view waits for
        // proxyUpdateProductDataUI.
        val data = UninstallMenuDiscount.getCurrentDiscountProductData()
        data?.let {
            updateUIByProductData(it)
        }
    }

    override fun proxyUpdateProductDataUI(list: List<ProductDataV2>?): Boolean {
        // Only a list of exactly one product is treated as the discount product and handled here,
        // returning true without calling the base implementation; any other list goes to super.
        if (!list.isNullOrEmpty() && list.size == 1) {
            updateUIByProductData(list[0])
            return true
        }
        return super.proxyUpdateProductDataUI(list)
    }

    override fun updateProductInfoReq(req: ProductInfoReq) {
        super.updateProductInfoReq(req)

        // 关停菜单不优先使用本地产品数据
        req.setPreUseLocalData(false)
        // 获取不缓存
        req.setNotCache(true)
        val productId = UninstallMenuDiscount.getUninstallMenuDiscountProductId()
        // The id filter replaces the request's ids only when a non-blank discount id exists;
        // otherwise whatever super set is kept.
        if (productId.isNullOrBlank().not()) {
            req.setReqProductIDs(listOf(UninstallMenuDiscount.getUninstallMenuDiscountProductId()!!))
        }
    }

    fun updateUIByProductData(data: ProductDataV2) {

        productDataV2 = data
        // 将折扣显示为正常显示

        binding.bgasProductTitle.setBackgroundColor(0)
        // Background color 0 is transparent, and the shimmer on the discount area stops once real
        // data arrives.
        binding.bgasProductSubtitle.setBackgroundColor(0)
        binding.bgasProductSubject.setBackgroundColor(0)
        binding.bgasTvDesc.setBackgroundColor(0)
        binding.bgasSclDiscountCount.hideShimmer()

        binding.bgasProductTitle.text = data.title?.getHtmlSpanned()

        binding.bgasProductSubtitle.text = data.subTitle?.getHtmlSpanned()

        // 其它给到card Ctl 主体进行调用
        memCtl.updateUI(data)
    }

    override fun createProductAdapter(): BaseProductAdapter {
        // The adapter starts with four empty ProductDataV2 entries.
        return ProductAdapter(this@UninstallMenuDiscountActivity, MutableList(4) {
            ProductDataV2()
        })
    }


    /**
     * Dark status-bar icons over a transparent bar with fitsSystemWindows; returns true after
     * applying this setup.
     */
    override fun customImmersionBar(immersionBar: ImmersionBar): Boolean {
        immersionBar
            .statusBarDarkFont(true)
            .statusBarColorInt(0)
            .fitsSystemWindows(true)
        return true
    }


    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }

    override fun getBackView(): ImageView {
        return binding.bgasIvClose
    }

    override fun getTvProtocol(): TextView {
        return binding.bgasTvPaymentProtocol
    }

    override fun getPayButton(): MaterialButton {
        return binding.bgasBtnPay
    }


    override fun getAgreementCheckBox(): CheckBox {
        return binding.cbProtocol
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.bgasLlCheckProtocol
    }

    override fun getProductDesc(): TextView {
        return binding.bgasTvDesc
    }

    override fun getTvMemServiceDesc(): TextView {
        return binding.bgasTvMemServiceDesc
    }

    override fun getRestoreVipView(): TextView {
        return binding.bgasTvRestoreMem
    }

    override fun getProductItem(): RecyclerView {
        return binding.bgasRvProduct
    }

    override fun getTvSubInstructions(): TextView {
        return binding.bgasTvSubInstructions
    }
}
