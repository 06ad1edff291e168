/*
 * Draws a translucent white gradient band over the children after they are drawn, so the band sits
 * on top of them. showShimmer sets the visible flag and can start an endless 1.2-second animator
 * whose value sets the band's position. Every animation frame invalidates the view, and
 * dispatchDraw builds a new gradient at that spot. Detaching stops the animator and records
 * whether it was running, so reattaching a still-visible layout resumes it.
 */
package com.ralbenex.commonbase.ui.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that sweeps a band of light across its children while their content is still
 * loading (showShimmer), and draws them plainly again once it is there (hideShimmer).
 */
class ShimmerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shimmerVisible = false
    private var progress = 0f
    private var restartOnAttach = false

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // The animator runs from 0 to 1, so progress is the fraction of one sweep.
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Shows the band; with startShimmer it also moves, otherwise it stands at the left edge.
     */
    fun showShimmer(startShimmer: Boolean) {
        shimmerVisible = true
        if (startShimmer && !animator.isStarted) {
            animator.start()
        }
        invalidate()
    }

    fun hideShimmer() {
        animator.cancel()
        shimmerVisible = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn until the view has a width, since a zero-wide band would give an empty
        // gradient.
        if (!shimmerVisible || width == 0) return
        val band = width / 2f
        // The band is half the width and travels from fully off the left edge to fully off the
        // right. For width 400 the band is 200, and x goes from -200 at progress 0 to 400 at
        // progress 1.
        val x = -band + (width + band) * progress
        // CLAMP with transparent ends keeps everything outside the band clear, even though the
        // rectangle covers the whole view.
        shimmerPaint.shader = LinearGradient(
            x, 0f, x + band, 0f,
            intArrayOf(Color.TRANSPARENT, 0x80FFFFFF.toInt(), Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach && shimmerVisible && !animator.isStarted) {
            animator.start()
        }
        restartOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // Read before cancel, which stops the animator, so it records whether the animator was
        // running at detach.
        restartOnAttach = animator.isStarted
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
