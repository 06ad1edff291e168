/*
 * Shows a dialog fragment with agreement tip text and cancel and confirm buttons. Once the layout
 * is inflated, onViewCreated wires the buttons and turns the user-agreement and privacy-policy
 * phrases in the tip text into links tinted with the configured theme color, each opening its
 * configured URL through an ACTION_VIEW intent. Cancel and confirm both notify the optional
 * listener first and then dismiss.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.Clickable

class AgreementTipDialog : DialogFragment() {

    /**
     * Optional; when it is unset, the buttons only dismiss.
     */
    private var agreementListener: AgreementListener? = null

    fun setAgreementListener(listener: AgreementListener) {
        this.agreementListener = listener
    }

    /**
     * Reads the fragment's view, so it only does work after onCreateView has returned;
     * onViewCreated calls it at that point.
     */
    private fun initAgreement() {
        view?.also {
            val mTxtAgree = it.findViewById<TextView>(R.id.bgas_tv_agreement_tip_content)
            val content = requireContext().getString(R.string.bgas_agreement_dialog_tip_content)
            val usAgree = requireContext().getString(R.string.bgas_useragree)
            val pPolicy = requireContext().getString(R.string.bgas_privacypolicy)
            val spannableString = SpannableString(content)
            val clickable1 = Clickable(AccountConfig.getInstance().themeColor, onAgreementTextClick)
            spannableString.setSpan(
                clickable1, content.indexOf(usAgree),
                content.indexOf(usAgree) + usAgree.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val clickable = Clickable(AccountConfig.getInstance().themeColor, onPrivacyTextClick)
            spannableString.setSpan(
                clickable, content.indexOf(pPolicy),
                content.indexOf(pPolicy) + pPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mTxtAgree.movementMethod = LinkMovementMethod.getInstance()
            mTxtAgree.text = spannableString
        }

    }

    /**
     * Opens the agreement URL with an ACTION_VIEW intent, leaving the system to choose which app
     * handles it.
     */
    private val onAgreementTextClick = View.OnClickListener {
        val url = AccountConfig.getInstance().userAgreementUrl
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private val onPrivacyTextClick = View.OnClickListener {
        val url = AccountConfig.getInstance().privacyUrl
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The listener is notified before dismiss, so it runs while the fragment is still attached.
     */
    private val onCancelClick = View.OnClickListener {
        agreementListener?.onCancel()
        dismiss()
    }

    private val onConfirmClick = View.OnClickListener {
        agreementListener?.onConfirm()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bgas_dialog_agreement_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bgas_tv_cancel).setOnClickListener(onCancelClick)
        view.findViewById<View>(R.id.bgas_tv_confirm).setOnClickListener(onConfirmClick)
        initAgreement()
        // Color 0 is fully transparent, so the window's default background does not show around
        // the layout.
        dialog?.window?.decorView?.setBackgroundColor(0)

    }

}
