/*
 * A pager title that draws a red dot in its top-right corner until it is dismissed. Whether the
 * dot shows is stored in HistoryBeanStore, keyed by the title text.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import unnamed.HistoryBeanStore;

public class ClipPagerTitle extends ClipPagerTitleView {
    private final Paint paint = new Paint();
    private boolean drawPoint = false;

    public ClipPagerTitle(Context context) {
        super(context);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
    }

    public void cancellation() {
        if (drawPoint) {
            HistoryBeanStore.getInstance().putBoolean(getText(), false);
            drawPoint = false;
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawPoint) {
            return;
        }
        // A circle of radius 10 centered 10 px from the right and top edges, so it touches the
        // corner.
        canvas.drawCircle(getWidth() - 10, 10, 10, paint);
    }

    @Override
    public void setText(String text) {
        // The default is true, so a title that was never cancelled shows the dot. The flag is read
        // before super.setText so it is ready for drawing.
        drawPoint = HistoryBeanStore.getInstance().getBoolean(text, true);
        super.setText(text);
    }
}
