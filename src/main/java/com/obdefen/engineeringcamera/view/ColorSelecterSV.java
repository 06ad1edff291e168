/*
 * A saturation/value square for the hue held in the hue field. Each draw rebuilds a bitmap in
 * which saturation grows from left to right and value grows from bottom to top. Touches report the
 * matching pair to the listener. The hue is set from outside through setHue, and because the
 * bitmap is rebuilt on every draw, a new hue appears the next time the view draws.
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

public class ColorSelecterSV extends View {
    Rect bitmapRect;
    public int hue;
    public Bitmap bitmap;
    private Paint bitmapPaint;
    private OnListener onListener;

    public ColorSelecterSV(Context context) {
        super(context);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getHue() {
        return this.hue;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stored int is passed to HSVToColor as the hue in degrees.
        float hue = (float) this.getHue();
        int width = this.getWidth();
        int height = this.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int total = width * height;
        int[] colors = new int[total];

        int index = 0;

        // Fill in 10x10 blocks: one color per block, then copy the row down
        for (int row = 0; row < height; row += 10) {
            // The index < total guard stops writing once the array is full, which matters when the
            // height is not a multiple of 10.
            for (int col = 0; col < width && index < total; col += 10) {
                // Each 10 px block takes the saturation and value of its top-left pixel. With
                // width 25, blocks start at columns 0, 10 and 20, giving saturation 0, 0.4 and
                // 0.8.
                float s = (float) col / (float) width;  // 饱和度
                // Row 0 gives value 1.0. With height 25, the last band starts at row 20 and gives
                // 0.2, so a value of zero is never reached.
                float v = (float) (height - row) / (float) height;  // 亮度
                int color = Color.HSVToColor(new float[]{hue, s, v});
                for (int i = 0; i < 10 && index < total; i++) {
                    // This cuts the last block at the width. With width 25, the block at column 20
                    // writes only 5 pixels, so each row holds exactly width entries.
                    if (col + i < width) {
                        colors[index] = color;
                        index++;
                    }
                }
            }
            // Rows row+1 to row+9 each copy the row just above. Because index advances by whole
            // rows, it reaches total exactly at the end of a row; with height 25, rows 21 to 24
            // are copied and the loop stops.
            for (int i = 1; i < 10 && index < total; i++) {
                for (int col = 0; col < width; col++) {
                    colors[index] = colors[index - width];
                    index++;
                }
            }
        }

        bitmap.setPixels(colors, 0, width, 0, 0, width, height);

        this.bitmap = bitmap;
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
        // This schedules another draw, so the bitmap is rebuilt on every frame.
        this.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bitmapPaint = new Paint(1);
        this.bitmapRect = new Rect(0, 0, this.getWidth(), this.getHeight());
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x;
        switch (event.getAction()) {
            case 0:
                // Saturation is 1 - (w - X)/w, which equals X/w. Value is (h - Y)/h, so the top
                // edge gives 1, matching the bitmap.
                this.onListener.Listener(1.0F - (float) (this.getWidth() - event.getX()) / (float) this.getWidth(),
                        (float) (this.getHeight() - event.getY()) / (float) this.getHeight());
                this.invalidate();
                break;
            case 1:
                this.invalidate();
                break;
            case 2:
                // Same mapping as on down. Nothing is clamped, so dragging outside the view passes
                // numbers outside 0..1.
                x = 1.0F - (float) (this.getWidth() - event.getX()) / (float) this.getWidth();
                float y = (float) (this.getHeight() - event.getY()) / (float) this.getHeight();
                this.onListener.Listener(x, y);
                this.invalidate();
        }

        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setOnClickgetColorSV(OnListener onListener) {
        this.onListener = onListener;
    }

    public ColorSelecterSV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSelecterSV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorSelecterSV(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnListener {
        void Listener(float S, float V);
    }
}
