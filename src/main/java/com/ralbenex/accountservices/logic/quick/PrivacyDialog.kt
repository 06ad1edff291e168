/*
 * Shows a consent dialog that back presses cannot cancel. Its text is built lazily from the app
 * name and AccountConfig, and the user-agreement and privacy-policy phrases become red, enlarged,
 * clickable links that open URLs from AccountConfig. onCreate sizes the window, inflates the
 * binding and then calls initUI, which reads the lazy properties and wires the two buttons to
 * agreeClick and noAgreeClick. A subclass can override the open lazy properties for the app name,
 * tip and function name, and the agreement text and spannable pick these values up on first use.
 */
package com.ralbenex.accountservices.logic.quick

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogPrivacyBinding
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.util.Clickable

import com.blankj.utilcode.util.AppUtils
import androidx.activity.ComponentDialog

internal open class PrivacyDialog(context: Context) : ComponentDialog(context, 0) {
    /**
     * Called with this dialog when agree is tapped; the dialog does not dismiss itself here, so
     * the callback must do it.
     */
    var agreeClick: ((Dialog) -> Unit)? = null
    /**
     * Called with no argument when disagree is tapped; closing the dialog is also left to this
     * callback.
     */
    var noAgreeClick: (() -> Unit)? = null
    private var isInitialize: Boolean = false

    private companion object {
        @JvmStatic
        fun defaultAppName() = AppUtils.getAppName()

        /**
         * Agree taps pass through the CheckFastClick debounce, while disagree taps below invoke
         * their callback on every tap.
         */
        @JvmStatic
        private fun handleAgreeClick(self: PrivacyDialog, view: View) {
            if (!CheckFastClick.isFastClick()) {
                self.agreeClick?.invoke(self)
            }
        }

        @JvmStatic
        private fun handleNoAgreeClick(self: PrivacyDialog, view: View) {
            self.noAgreeClick?.invoke()
        }

        /**
         * In a Chinese locale the app name fills the welcome string's format argument; otherwise
         * the string is read with no arguments, which is why getTip carries the
         * StringFormatInvalid suppression.
         */
        @JvmStatic
        private fun buildTipText(context: Context, self: PrivacyDialog): String {
            return if (AccountConfig.getInstance().isLocaleLanguageToChinese) {
                context.getString(R.string.welcome_use_app, self.getAppName)
            } else {
                context.getString(R.string.welcome_use_app)
            }
        }

        /**
         * funName defaults to the same app name, so both format arguments of the agreement text
         * receive the app name unless a subclass overrides funName.
         */
        fun buildFunNameText(self: PrivacyDialog): String {
            return self.getAppName
        }

        @JvmStatic
        private fun buildAgreementContent(context: Context, self: PrivacyDialog): String {
            return context.getString(R.string.privacy_policy_user_agreement_content2, self.getAppName, self.funName)
        }

        // Makes the "User Agreement" and "Privacy Policy" parts of the content clickable links.
        @JvmStatic
        private fun buildContentSpannable(
            context: Context,
            self: PrivacyDialog
        ): SpannableStringBuilder {
            SpannableStringBuilder(self.privacyPolicyUserAgreementContent).let { builder ->
                val userAgreementString = if (AccountConfig.getInstance()
                                .isLocaleLanguageToChinese
                ) "用户协议" else "User Agreement"
                val privacyPolicyString = if (AccountConfig.getInstance()
                                .isLocaleLanguageToChinese
                ) "隐私政策" else "Privacy Policy"
                val textRed = Color.RED
                // indexOf finds only the first occurrence, so a phrase that repeats in the content
                // is linked once; a missing phrase gives -1 and is skipped below.
                val userAgreementIndex =
                        self.privacyPolicyUserAgreementContent.indexOf(userAgreementString)
                val privacyPolicyIndex =
                        self.privacyPolicyUserAgreementContent.indexOf(privacyPolicyString)
                if (userAgreementIndex != -1) {
                    self.setSpan(
                            builder,
                            userAgreementIndex,
                            userAgreementIndex + userAgreementString.length,
                            textRed,
                            true,
                            { openUserAgreement(context, it) }
                    )
                }
                if (privacyPolicyIndex != -1) {
                    self.setSpan(
                            builder,
                            privacyPolicyIndex,
                            privacyPolicyIndex + privacyPolicyString.length,
                            textRed,
                            true,
                            { openPrivacyPolicy(context, it) }
                    )
                }
                return builder
            }
        }

        @JvmStatic
        private fun openUserAgreement(context: Context, view: View) {
            // The link opens only when the dialog's context is an Activity; with any other context
            // the tap does nothing.
            var activity: Activity? = context as? Activity
            activity?.run {
                val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().userAgreementUrl))
                startActivity(intent)
            }
        }

        @JvmStatic
        private fun openPrivacyPolicy(context: Context, view: View) {
            var activity: Activity? = context as? Activity
            activity?.run {
                val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().privacyUrl))
                startActivity(intent)
            }
        }
    }

    /**
     * Computed once on first read; an override here changes every text built from the app name.
     */
    open val getAppName by lazy {
        defaultAppName()
    }

    @delegate:SuppressLint("StringFormatInvalid")
    open val getTip by lazy {
        buildTipText(context, this)
    }

    open val funName by lazy {
        buildFunNameText(this)
    }

    val privacyPolicyUserAgreementContent by lazy {
        buildAgreementContent(context, this)
    }

    /**
     * Built on first access from privacyPolicyUserAgreementContent and reused after that, so later
     * changes to its inputs are not reflected.
     */
    val spannableStringBuilder1 by lazy {
        buildContentSpannable(context, this)
    }

    fun initUI() {
        binding.run {
            tvTip.text = getTip
            btnAgreePrivacyPolicy.setOnClickListener { handleAgreeClick(this@PrivacyDialog, it) }
            btnDisagreePrivacyPolicy.setOnClickListener { handleNoAgreeClick(this@PrivacyDialog, it) }
            // LinkMovementMethod is required for the Clickable spans in the content to receive
            // taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = spannableStringBuilder1

        }
    }

    /**
     * Assigned in onCreate; reading it earlier, for example by calling initUI before the dialog is
     * created, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BgasDialogPrivacyBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val screenWidth = context.resources.displayMetrics.widthPixels
            // The dialog is 70% of the screen width, so 1080 px gives 756 px, and its height wraps
            // the content.
            val dialogWidth = (screenWidth * 0.7f).toInt()
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding = BgasDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isInitialize = true
        initUI()
        // Back presses cannot close the dialog, so only the two buttons can end it.
        setCancelable(false)
    }

    /**
     * Puts a Clickable span with the given color and listener over start until end, and adds a
     * 1.1x size span when isUpSize is true; start and end must lie inside str. Both spans are
     * INCLUSIVE_EXCLUSIVE, so text inserted at start falls inside them and text inserted at end
     * does not.
     */
    fun setSpan(
        str: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        isUpSize: Boolean,
        onClickListener: View.OnClickListener
    ) {
        val textSizeSpan = RelativeSizeSpan(1.1f)
        str.setSpan(
            Clickable(color, onClickListener),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (isUpSize) {
            str.setSpan(textSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
