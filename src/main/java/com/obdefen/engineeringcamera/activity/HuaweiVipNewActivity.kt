/*
 * Plugs this screen's binding views into the hooks of BaseMemActivity, which drives the membership
 * page through them. The base class asks for the pay button, the back view, the agreement
 * checkbox, the protocol texts and the product list, and gets its product adapter from
 * createProductAdapter. Most overrides just return one view from ActivityHuaweiVipBinding. The
 * adapter starts with four default-constructed ProductDataV2 items.
 */
package com.obdefen.engineeringcamera.activity

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.adapter.HuaweiVipNewAdapter
import com.obdefen.engineeringcamera.databinding.ActivityHuaweiVipBinding

/**华为VIP页面新*/
class HuaweiVipNewActivity : BaseMemActivity<ActivityHuaweiVipBinding>() {
    override fun getTvSubInstructions(): TextView {
        return binding.tvSubInstructions
    }

    override fun getProductDesc(): TextView {
        return binding.tvTips
    }

    override fun createProductAdapter(): BaseProductAdapter {

        val subData = AccountConfig.instance.memConfig.subProductIdList
        val perData = AccountConfig.instance.memConfig.perProductIdList

        // MutableList(4) builds four separate ProductDataV2 instances, one per slot, and the
        // adapter receives them with this activity as context.
        return HuaweiVipNewAdapter(this, MutableList(4) { ProductDataV2() })
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColor(): Int = R.color._F9F9F9

    override fun getBackView(): View {
        return binding.icReturn
    }

    override fun getPayButton(): TextView {
        return binding.tvPay
    }

    override fun getAgreementCheckBox(): CheckBox {
        return binding.checkbox
    }

    override fun getTvMemServiceDesc(): TextView {
        return binding.serviceDesc
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.llAgreement
    }

    override fun getTvProtocol(): TextView {
        return binding.payPolicy
    }

    override fun getProductItem(): RecyclerView {
        return binding.rvMain
    }
}
