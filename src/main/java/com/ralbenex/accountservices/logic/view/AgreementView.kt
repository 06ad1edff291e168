/*
 * Builds a checkbox-like agreement line: a text view with two clickable spans and a left icon that
 * switches between off and on. The constructor reads per-side drawable sizes from XML, sizes any
 * XML-declared compound drawables, then sets up the text and click handling. A tap outside the
 * spans flips the agreed state and reports it, while a tap on a span reports the agreement or
 * privacy click. The icons come from the listener, so setAgreementViewListener must be called
 * before the first state change for an icon to appear.
 */
package com.ralbenex.accountservices.logic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.util.Clickable

internal class AgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Target sizes in pixels for the left, top, right and bottom drawables; 0 means not given, and
     * setDrawableBounds then derives that side from the other one using the drawable's aspect
     * ratio.
     */
    private var mLeftWidth: Int = 0
    private var mLeftHeight: Int = 0
    private var mTopWidth: Int = 0
    private var mTopHeight: Int = 0
    private var mRightWidth: Int = 0
    private var mRightHeight: Int = 0
    private var mBottomWidth: Int = 0
    private var mBottomHeight: Int = 0

    /**
     * Current agreed state, toggled by a tap on the view and set directly through changeState.
     */
    private var ifAgree = false
    private var drawableLeftOff: Drawable? = null
    private var drawableLeftOn: Drawable? = null
    private var iAgreementViewListener: IAgreementViewListener? = null

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.AgreementView)
        mLeftWidth =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableLeftWidth, 0)
        mLeftHeight =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableLeftHeight, 0)

        mTopWidth =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableTopWidth, 0)
        mTopHeight =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableTopHeight, 0)

        mRightWidth =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableRightWidth, 0)
        mRightHeight =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableRightHeight, 0)

        mBottomWidth =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableBottomWidth, 0)
        mBottomHeight =
            attributes.getDimensionPixelOffset(R.styleable.AgreementView_drawableBottomHeight, 0)

        // TextView returns compound drawables in the order left, top, right, bottom, which is what
        // indices 0 to 3 map to; sides with no drawable arrive as null and are skipped in
        // setDrawableBounds.
        compoundDrawables.forEachIndexed { index, drawable ->
            when (index) {
                0 -> {
                    setDrawableBounds(drawable, mLeftWidth, mLeftHeight)
                }

                1 -> {
                    setDrawableBounds(drawable, mTopWidth, mTopHeight)
                }

                2 -> {
                    setDrawableBounds(drawable, mRightWidth, mRightHeight)
                }

                3 -> {
                    setDrawableBounds(drawable, mBottomWidth, mBottomHeight)
                }
            }
        }

        attributes.recycle()
        initContent()
    }

    private fun initContent() {
        val content = context.getString(R.string.bgas_login_agreement)

        val usAgree = context.getString(R.string.bgas_useragree)
        val pPolicy = context.getString(R.string.bgas_privacypolicy)
        val spannableString = SpannableString(content)
        val clickable1 =
            Clickable(R.color.bgas_mem_bg, View.OnClickListener {
                iAgreementViewListener?.onAgreementClick()
            })
        spannableString.setSpan(
            clickable1, content.indexOf(usAgree),
            content.indexOf(usAgree) + usAgree.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val clickable = Clickable(R.color.bgas_mem_bg, View.OnClickListener {
            iAgreementViewListener?.onPrivacyClick()
        })
        spannableString.setSpan(
            clickable, content.indexOf(pPolicy),
            content.indexOf(pPolicy) + pPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod lets the Clickable spans receive taps; without it they would render
        // but not respond.
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString

        // The state is toggled before the listener is called, so the listener sees the value after
        // the change.
        setOnClickListener {
            changeState(!ifAgree)
            iAgreementViewListener?.onAgreementChecked(ifAgree)
        }
    }

    /**
     * Loads both icons from the listener's resource ids; with no listener set, both stay null.
     */
    private fun initDrawable() {
        iAgreementViewListener?.also {
            drawableLeftOff = context.getDrawable(it.selectOffIcon)
            drawableLeftOn = context.getDrawable(it.selectOnIcon)
        }
    }

    /**
     * Set the bounds on a drawable
     *
     * @param w the desired width
     * @param h the desired height
     */
    private fun setDrawableBounds(drawable: Drawable?, w: Int, h: Int) {
        // Example: a 20x40 intrinsic drawable gives a ratio of 2.0; with w 0 and h 60 the width
        // becomes 60 / 2.0 = 30, and with w 30 and h 0 the height becomes 30 * 2.0 = 60. When both
        // are 0 no ratio adjustment is made.
        if (drawable != null) {
            val ignoreWh = drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
            drawable.setBounds(0, 0, w, h)
            val drawableBounds = drawable.bounds
            val intrinsicWidth = drawableBounds.right
            val intrinsicHeight = drawableBounds.bottom
            if (intrinsicWidth == 0 && intrinsicHeight == 0) {
                return
            }
            if (intrinsicWidth == 0) {
                drawableBounds.right = (drawableBounds.bottom / ignoreWh).toInt()
                drawable.bounds = drawableBounds
            }
            if (drawableBounds.bottom == 0) {
                drawableBounds.bottom = (drawableBounds.right * ignoreWh).toInt()
                drawable.bounds = drawableBounds
            }
        }
    }

    /**
     * Loads the icons on first use, then shows the one for the new state at its intrinsic size
     * rather than the attribute sizes, clearing the top, right and bottom drawables. Without a
     * listener the state still changes but the icon does not.
     */
    fun changeState(ifAgree: Boolean) {
        this.ifAgree = ifAgree
        if (drawableLeftOn == null || drawableLeftOff == null) {
            initDrawable()
        }
        val drawable: Drawable? = if (ifAgree) drawableLeftOn else drawableLeftOff
        drawable?.also {
            setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
    }

    fun setAgreementViewListener(listener: IAgreementViewListener) {
        this.iAgreementViewListener = listener
    }
}
