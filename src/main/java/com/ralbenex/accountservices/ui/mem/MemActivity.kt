/*
 * Supplies BaseMemActivity with the views of the BgasActivityMemBinding layout and with the
 * product list's adapter. Each getter returns one view of the binding, so the base class's flow
 * can run on this layout without knowing its ids.
 */
package com.ralbenex.accountservices.ui.mem

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.databinding.BgasActivityMemBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter

/**
 * The default membership page (UITemplateOneInit): the server's products in ProductAdapter,
 * shown and bought through MemViewController.
 */
class MemActivity : BaseMemActivity<BgasActivityMemBinding>() {

    /**
     * Four blank ProductDataV2 entries give the list four rows before any product data exists.
     */
    override fun createProductAdapter(): BaseProductAdapter {
        // Placeholders shimmer until the products arrive.
        return ProductAdapter(this, MutableList(4) { ProductDataV2() })
    }

    override fun getBackView(): View = binding.bgasIvClose

    override fun getProductItem(): RecyclerView = binding.bgasRvProduct

    override fun getProductDesc(): TextView = binding.bgasTvDesc

    override fun getTvSubInstructions(): TextView = binding.bgasTvSubInstructions

    override fun getPayButton(): TextView = binding.bgasTvPay

    override fun getAgreementCheckBox(): CheckBox = binding.cbProtocol

    /**
     * Returns the row that holds the agreement checkbox, which is a separate view from the
     * checkbox that getAgreementCheckBox returns.
     */
    override fun getLinerLayoutCheckProtocol(): LinearLayout = binding.bgasLlCheckProtocol

    override fun getTvProtocol(): TextView = binding.bgasTvPaymentProtocol

    override fun getTvMemServiceDesc(): TextView = binding.bgasTvMemServiceDesc

    override fun getRestoreVipView(): TextView = binding.bgasTvRestoreMem
}
