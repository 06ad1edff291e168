/*
 * Shows a plain dialog asking the user to confirm a protocol, with HTML-formatted text that opens
 * the renewal agreement when tapped. onCreate inflates the view binding and wires the clicks, and
 * show sizes the window to a fraction of the screen width. Confirm runs the supplied callback and
 * then dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogMemProtocolBinding
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.commonbase.utils.getHtmlSpanned

import com.blankj.utilcode.util.ActivityUtils

internal class MemProtocolDialog(
    context: Context,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    private lateinit var binding: BgasDialogMemProtocolBinding

    private var isInitialize: Boolean = false

    /**
     * Fraction of the screen width; on a screen 1080 px wide, 0.8 gives a window 864 px wide.
     */
    var widthRatio: Float = 0.8f

    fun initUI() {
        binding.bgasTvAgreementTipContent.run {
            text =
                context.getString(R.string.bgas_mem_read_confirm_protocol).getHtmlSpanned()
            setOnClickListener {
                // Uses the configured action if there is one; the elvis falls back to opening
                // SubAgreementAct when the action is null or its call yields null.
                AccountConfig.getInstance().agreementConfig.automaticRenewalAgreementEventAction?.invoke() ?: run {
                    ActivityUtils.startActivity(SubAgreementAct::class.java)
                }
            }
        }

        binding.bgasTvCancel.setOnClickListener {
            this.dismiss()
        }

        binding.bgasTvConfirm.setOnClickListener {
            onConfirm()
            this.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(com.ralbenex.commonbase.R.color.transparent)

        binding = BgasDialogMemProtocolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isInitialize = true

        initUI()
    }

    /**
     * Sizing is applied after super.show() on every show, so a changed widthRatio takes effect the
     * next time the dialog is shown.
     */
    override fun show() {
        super.show()
        window?.also {
            val displayMetrics = it.context.resources.displayMetrics

            val windowWidth = displayMetrics.widthPixels
            val widthWindow = (windowWidth * widthRatio).toInt()

            it.setLayout(widthWindow, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
