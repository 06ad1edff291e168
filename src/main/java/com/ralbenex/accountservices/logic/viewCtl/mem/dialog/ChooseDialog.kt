/*
 * A non-cancelable dialog that shows a product's price and lets the user pick one of two payment
 * rows, then reports the choice through callbacks. The two radio buttons' change listeners keep
 * them mutually exclusive. The pay button sends 1 or 2 to onChooseListener and then dismisses. The
 * price comes from dataV2, which setDataV2 can supply before or after the view is initialized.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

import com.blankj.utilcode.util.Utils

class ChooseDialog(context: Context) :
    BaseVBDialog<BgasDialogChoosePaymethodBinding>(context) {

    private var dataV2: ProductDataV2? = null

    override fun initUI() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.bgasDialogClose.setOnClickListener {
            // Rapid repeat taps are dropped, and the dialog is dismissed before onCloseListener
            // runs.
            if (CheckFastClick.isFastClick()) return@setOnClickListener
            dismiss()
            onCloseListener?.invoke()
        }
        binding.bgasDialogPrice.text = dataV2?.price.toString()
        // Tapping either row checks its radio button, and the listeners below uncheck the other
        // one.
        binding.bgasLlAli.setOnClickListener {
            binding.bgasRbAli.isChecked = true
        }
        binding.bgasLlWx.setOnClickListener {
            binding.bgasRbWx.isChecked = true
        }

        binding.bgasRbWx.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                binding.bgasRbAli.isChecked = false
        }

        binding.bgasRbAli.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                binding.bgasRbWx.isChecked = false
        }

        binding.bgasDialogBtnPay.setOnClickListener {
            // If neither option is checked, no callback fires, but the dialog still closes.
            if (binding.bgasRbAli.isChecked)
                onChooseListener?.invoke(1)
            else if (binding.bgasRbWx.isChecked)
                onChooseListener?.invoke(2)

            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // In landscape the dialog takes half the width; widthRatio is assigned before
        // super.onCreate runs.
        if (Utils.getApp().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            widthRatio = 0.5f
        super.onCreate(savedInstanceState)
    }

    fun setDataV2(dataV2: ProductDataV2) {
        this.dataV2 = dataV2
        // The binding is touched only after initialization; before that, initUI picks up the
        // stored dataV2.
        if (isInitialize)
            binding.bgasDialogPrice.text = dataV2.price.toString()
    }

    /**
     * Both callbacks are optional and invoked with safe calls, so leaving them null is allowed.
     */
    var onCloseListener: (() -> Unit)? = null
    var onChooseListener: ((Int) -> Unit)? = null

}
