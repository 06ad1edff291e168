/*
 * Stand-in for Android-SpinKit's SpriteContainer (not on Maven Central): a sprite made of child
 * sprites, each drawn turned about the centre by its share of a full circle, so the children stand
 * in a ring. Starting or stopping the container starts or stops every child.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class SpriteContainer extends Sprite implements Drawable.Callback {

    private final Sprite[] children;

    public SpriteContainer() {
        children = onCreateChild();
        for (Sprite child : children) {
            child.setCallback(this);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return children.length;
    }

    public Sprite getChildAt(int index) {
        return children[index];
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        Rect bounds = getBounds();
        for (int i = 0; i < children.length; i++) {
            int count = canvas.save();
            canvas.rotate(i * 360f / children.length, bounds.exactCenterX(), bounds.exactCenterY());
            children[i].draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (Sprite child : children) {
            child.setBounds(bounds);
        }
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void start() {
        for (Sprite child : children) child.start();
    }

    @Override
    public void stop() {
        for (Sprite child : children) child.stop();
    }

    @Override
    public boolean isRunning() {
        for (Sprite child : children) {
            if (child.isRunning()) return true;
        }
        return false;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
