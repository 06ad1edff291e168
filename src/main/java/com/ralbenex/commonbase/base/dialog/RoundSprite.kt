/*
 * Draws a spinner sprite as a rounded rectangle whose corner radius is half its shorter side, and
 * it has no animation of its own. For bounds 40 by 20 the radius is 10, so the short ends are
 * fully round, and a square becomes a circle.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.github.ybq.android.spinkit.sprite.ShapeSprite

open class RoundSprite : ShapeSprite() {

    override fun drawShape(canvas: Canvas, paint: Paint) {
        if (drawBounds == null) return
        val radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f
        canvas.drawRoundRect(drawBounds.left.toFloat(), drawBounds.top.toFloat(), drawBounds.right.toFloat(),
            drawBounds.bottom.toFloat(), radius, radius, paint)
    }

    override fun onCreateAnimation(): ValueAnimator? = null

}
