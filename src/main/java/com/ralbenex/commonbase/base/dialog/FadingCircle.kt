/*
 * A SpinKit sprite container of eight round dots that pulse their alpha on an 800 ms cycle, each
 * starting 100 ms after the one before.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Rect
import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder
import com.github.ybq.android.spinkit.sprite.SpriteContainer
import com.github.ybq.android.spinkit.sprite.Sprite

class FadingCircle : SpriteContainer() {

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // For 100 px wide bounds with eight children, degree = 100·π/3.6/8 ≈ 10. Every dot then
        // gets a 16 px wide rect running from 5 px above the top to 30 px below it.
        val degree = (bounds.width() * Math.PI / 3.6f / childCount).toInt()
        val left = bounds.centerX() - degree * 4 / 5
        val right = bounds.centerX() + degree * 4 / 5
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setDrawBounds(left, bounds.top - degree / 2, right, bounds.top + 3 * degree)
        }
    }

    override fun onCreateChild(): Array<Sprite> {
        val dots = Array<Sprite>(8) { i ->
            val dot = Dot()
            dot.setAnimationDelay(i * 100)
            dot
        }
        return dots
    }

    inner class Dot : RoundSprite() {

        init {
            setAlpha(255)
        }

        override fun onCreateAnimation(): ValueAnimator {
            // Alpha holds at 125 until 39% of the cycle, jumps to 255 at 40%, then falls back to
            // 125 by the end.
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            val builder = SpriteAnimatorBuilder(this)
            builder.ofInt(fractions, Sprite.ALPHA, 125, 125, 255, 125)
            builder.duration = 800L
            builder.easeInOut(*fractions)
            return builder.build()
        }

    }
}
