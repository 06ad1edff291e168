/*
 * A hue strip. Layout paints a rainbow bitmap at full saturation and brightness along the longer
 * side, draw copies that bitmap to the canvas, and touches report a hue from 0 to 360 to the
 * listener. onDraw depends on the bitmap that onLayout builds, and touch handling needs
 * setOnClickgetColorH to have been called.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSelecterH extends View {
    Rect bitmapRect;
    int width;
    public Bitmap bitmap;
    private Paint bitmapPaint;
    private OnListener onListener;
    private int msg;

    public ColorSelecterH(Context context) {
        super(context);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = this.getWidth();
        this.bitmapPaint = new Paint(1);
        this.bitmapRect = new Rect(0, 0, 350, 10);
        int width = this.getWidth();
        int height = this.getHeight();
        // RGB_565 has no alpha channel and uses less color depth, which is enough for an opaque
        // gradient.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int x = 0; x < width; ++x) {
            float hue = 0.0F;
            // Hue follows x when the view is wider than it is tall, and y otherwise. For example,
            // a width of 360 gives hue 90 at x = 90.
            if (width > height) {
                hue = 360.0F * (float) x / (float) width;
            }

            for (int y = 0; y < height; ++y) {
                if (width <= height) {
                    hue = 360.0F * (float) y / (float) height;
                }

                // Each pixel is converted on its own, so the cost grows with width times height on
                // every layout pass.
                bitmap.setPixel(x, y, Color.HSVToColor(new float[]{hue, 1.0F, 1.0F}));
            }
        }

        this.bitmap = bitmap;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x;
        switch (event.getAction()) {
            // The values 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            case 0:
                x = event.getX();
                // 360 - (w - x)/w * 360 reduces to x/w * 360, so a tap at the middle of a 400 px
                // wide view reports 180. Only the x coordinate is used, whatever the strip's
                // orientation.
                this.onListener.Listener(360.0F - (float) (this.getWidth() - event.getX()) / (float) this.getWidth() * 360.0F);
                this.invalidate();
                break;
            case 1:
                this.invalidate();
                break;
            case 2:
                // Same mapping as on down, split over two lines. Nothing is clamped, so a drag
                // past either edge gives values below 0 or above 360.
                x = (float) (this.getWidth() - event.getX()) / (float) this.getWidth();
                this.onListener.Listener(360.0F - x * 360.0F);
                this.invalidate();
        }

        this.invalidate();
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOnClickgetColorH(OnListener onListener) {
        this.onListener = onListener;
    }

    public ColorSelecterH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSelecterH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorSelecterH(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnListener {
        void Listener(float msg);
    }
}
