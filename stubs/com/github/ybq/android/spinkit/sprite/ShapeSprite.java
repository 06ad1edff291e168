/*
 * Stand-in for Android-SpinKit's ShapeSprite (not on Maven Central): a sprite that paints one shape
 * in white at its current alpha.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class ShapeSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeSprite() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    protected final void drawSelf(Canvas canvas) {
        paint.setAlpha(getAlpha());
        drawShape(canvas, paint);
    }
}
