/*
 * A ValueAnimator sweeps from 0 to 1 in 800 ms and back, without end, and each update calls
 * invalidate. onDraw reads the current value to place two dots that move in opposite directions.
 * The animation runs only between attach and detach.
 */
package com.obdefen.engineeringcamera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The waiting animation: two dots that keep exchanging places while the view is attached. */
public class ExChangeLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Only this two-argument constructor exists, so the view comes from layout inflation or from a
     * call that supplies attrs.
     */
    public ExChangeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> invalidate());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius fits three diameters across the width and the full height: a 120 by 30 view
        // gives min(20, 15) = 15.
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        float left = r, right = getWidth() - r, t = (Float) animator.getAnimatedValue();
        paint.setColor(Color.rgb(0x50, 0x74, 0xFF));
        // In that view left is 15 and right is 105. The blue dot moves from 15 to 105 as t rises
        // while the orange one mirrors it; at t = 0.5 both sit at 60, with orange drawn on top.
        canvas.drawCircle(left + (right - left) * t, getHeight() / 2f, r, paint);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        canvas.drawCircle(right - (right - left) * t, getHeight() / 2f, r, paint);
    }
}
