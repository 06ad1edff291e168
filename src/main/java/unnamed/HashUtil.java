package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obdefen.engineeringcamera.view.WaterMarkView;

/** Drawing helpers of WaterMarkView. */
public final class HashUtil {
    /** Gives the paint the watermark's text colour. */
    public static void setupPaint(WaterMarkView view, Paint paint) {
        paint.setColor(Color.parseColor(view.getTextColor()));
    }

    /** Saves the canvas and moves it to a row's origin; the caller restores it after drawing. */
    public static void translateCanvas(Canvas canvas, float x, float y) {
        canvas.save();
        canvas.translate(x, y);
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
