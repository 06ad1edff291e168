/*
 * Draws a movable text overlay in the lower part of the view and copies that overlay onto photo
 * bitmaps, or onto blank bitmaps the size of a video frame. The overlay holds rows such as time,
 * date, place, coordinates, remark and title. Each onDraw pass reloads the text from App and the
 * key-value stores, then calls one drawTheme method chosen by THEME_STYLE. That method stacks
 * StaticLayout rows upward from the bottom of watermarkRect and reports the area it used through
 * setBackgroundSize. onTouchEvent drags the overlay by changing offsetPointF, and onDraw clamps
 * that offset against the size reported on the previous pass. onLayout must run before any draw,
 * because it creates the paints the themes draw with and the titleRect some of them fill.
 */
package com.obdefen.engineeringcamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import unnamed.HashCodeUtil;
import unnamed.HashUtil;
import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;

public class WaterMarkView extends View {
    /**
     * Chooses which drawTheme method onDraw calls. onDraw overwrites it from App.configVersion at
     * the start of every pass, so a value set through the setter lasts only until the next draw.
     */
    public int THEME_STYLE;
    /**
     * Selects variants inside drawTheme1, drawTheme2 and drawTheme3: which text goes in each row,
     * colours, alignment and the background image. Like THEME_STYLE, onDraw reloads it from
     * App.channelId on every pass.
     */
    public int THEME_TYPE;
    /**
     * Image drawn above the text rows by drawTheme3. The constructors load watermark_bg_1,
     * drawTheme3 replaces it with a newly decoded resource on each of its passes, and onLayout
     * reads its size, so it must not be null when layout runs.
     */
    public Bitmap backgroundBitmap;
    @SuppressWarnings("unused")
    private final float scale = 1.0f;
    @SuppressWarnings("unused")
    private float myWidth;

    /**
     * Box the themes measure rows against. onDraw rebuilds it on each pass with its left edge at
     * 0, its bottom on the view's bottom edge and a size of backgroundWidth x backgroundHeight.
     * Rows usually wrap at its width minus 20 and stack up from its bottom.
     */
    RectF watermarkRect = new RectF();
    /**
     * Set in onLayout to the bounds of backgroundBitmap as it is at layout time.
     */
    RectF imageRect;
    /**
     * Created in onLayout, then moved over the coloured top band by drawTheme1, drawTheme2,
     * drawTheme4 and drawTheme5 so the title can be centred in it. Those themes write its fields,
     * so they need onLayout to have run first.
     */
    RectF titleRect;
    /**
     * Gap between stacked rows, set in onLayout and in onDraw to a quarter of the text size using
     * integer division; a size of 30 gives 7.
     */
    int textpadding;

    /**
     * Top band geometry shared by drawTheme1, 2, 4 and 5. Each of them paints the band from the
     * values left by the previous pass and only then recomputes them from this pass's row
     * positions, so the band trails the text by one frame. On the very first pass the rect is
     * empty and draws nothing.
     */
    RectF bgRectFTop = new RectF();
    /**
     * Lower part of the top band, from 30 below the band's top down to its bottom. It is painted
     * square over the rounded band, so only the band's upper corners stay rounded.
     */
    RectF bgRectFTop2 = new RectF();
    RectF bgRectFLeft = new RectF();
    RectF bgRectFLeft2 = new RectF();
    /**
     * Middle panel of drawTheme1, between the bottom of the top band and the top of the bottom
     * strip. Its bottom is also where that theme's rows start stacking.
     */
    RectF bgRectFMid = new RectF();
    /**
     * Bottom strip of drawTheme1: 60 high and flush with watermarkRect's bottom. drawTheme1 builds
     * the path it paints first from this rect.
     */
    RectF bgRectFBottom = new RectF();
    /**
     * Reused for every rounded-bottom outline. It is reset before each build so segments from an
     * earlier outline do not carry over.
     */
    Path path = new Path();
    /**
     * Background fill paints, created in onLayout. A theme sets a paint's colour before filling
     * with it, and that colour stays on the paint until some theme changes it.
     */
    Paint bgPaint1;
    Paint bgPaint2;
    Paint bgPaint3;
    Paint bgPaint3_1;
    /**
     * Text paints, all re-created with anti-aliasing in onLayout. Themes often borrow a paint for
     * a row its name does not match, for example timepaint2 for coordinates or placepaint for the
     * weekday. Rows mostly set size and style on their paint just before laying out text.
     */
    TextPaint otherpaint;
    TextPaint locationpaint;
    TextPaint placepaint;
    TextPaint timepaint;
    TextPaint timepaint2;
    TextPaint timepaint3;
    TextPaint themepaint;
    TextPaint titlepaint;
    TextPaint bottompaint;
    TextPaint datepaint;
    TextPaint leftmpaint;

    /**
     * Row layouts, rebuilt on every draw. The digit does not mark a fixed row, because each theme
     * assigns these fields to rows in its own order.
     */
    StaticLayout staticLayout1;
    StaticLayout staticLayout2;
    StaticLayout staticLayout3;
    StaticLayout staticLayout4;
    StaticLayout staticLayout5;
    StaticLayout staticLayout6;
    StaticLayout staticLayout7;

    // 水印内容
    public String dateText = " ";
    /**
     * onDraw overwrites all of these text fields except otherText3 from App at the start of every
     * pass. A value set from outside is therefore replaced before it is drawn.
     */
    public String timeText = " ";
    public String locationText = " ";
    public String placeText = " ";
    public String titleText = " ";
    public String bottomText = " ";
    public String otherText1 = " ";
    public String otherText2 = " ";
    public String otherText3 = " ";
    /**
     * Filled in onDraw by prefixing App values with "", so a null App value arrives here as the
     * text null. drawTheme0 parses themeColor with Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot read as a colour.
     */
    public String textColor;
    public String themeColor;
    /**
     * Base font size for most rows. onDraw sets it to App.pendingCount * 20 / 100 + 20 with
     * integer division, so a count of 50 gives 30 and a count of 7 gives 21.
     */
    public int textSize;
    public String textStyle;
    /**
     * Whether drawTheme3 centres its image horizontally. drawTheme3 sets it for the current theme
     * type just before reading it.
     */
    public boolean backgroundCenter = true;
    /**
     * When true, drawTheme0 adds a coloured strip to the left of its rows. onDraw copies it from
     * App.debugMode.
     */
    public boolean theme;

    /**
     * Width of watermarkRect and the lower limit for the width reported to setBackgroundSize. It
     * starts at 300. onDraw sets it to App.sessionCount * 500 / 100 + 300 after building
     * watermarkRect, so a count of 20 gives 400, and that width is used from the next pass on.
     */
    private float backgroundWidth = 300;
    /**
     * Height of watermarkRect. The code here only reads it, so the box is always 200 high, while
     * rows stacked up from its bottom can reach above its top.
     */
    private int backgroundHeight = 200;

    /**
     * Size last reported by a theme through setBackgroundSize. onDraw and onTouchEvent use it to
     * keep the drag offset inside the view. The first pass clamps against these defaults, before
     * any theme has reported.
     */
    private float actualWidth = backgroundWidth;
    private int actualHeight = backgroundHeight;

    /**
     * Returns a new bitmap with the photo underneath and the overlay on top; the photo bitmap is
     * only read. The overlay is rendered at the view's size and scaled by one factor on both axes,
     * the largest that fits the photo, centred (see fitRect). For example, a 1080x1920 view over a
     * 3024x4032 photo is scaled by 2.1 and drawn from x = 378.
     */
    public Bitmap getPhotoWaterMarkBitmap(Bitmap photoBitmap) {
        // Renders the overlay exactly as on screen, including the current drag offset, by running
        // the view's draw into an offscreen bitmap.
        Bitmap bitmap = getWaterMarkBitmap();
        if (bitmap != null) {
            // The result is a new mutable bitmap the same size as the photo. The photo is drawn
            // first at the origin so the overlay lands on top of it.
            Bitmap photoBitmap_ = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(photoBitmap_);
            canvas.drawBitmap(photoBitmap, 0, 0, null);
            // A null source rect means the whole overlay bitmap is used. It is stretched into the
            // fitted destination rect.
            canvas.drawBitmap(bitmap, null, fitRect(bitmap, photoBitmap.getWidth(), photoBitmap.getHeight()), null);
            return photoBitmap_;
        } else {
            return null;
        }
    }

    /**
     * The overlay's place in a width x height picture: scaled alike on both axes, so the text and
     * boxes keep their shape, as large as fits, and centred.
     */
    private static Rect fitRect(Bitmap overlay, int width, int height) {
        // Takes the smaller of the two axis ratios so the overlay fits on both axes. The other
        // axis then gets equal margins.
        float scale = Math.min((float) width / overlay.getWidth(), (float) height / overlay.getHeight());
        int left = Math.round((width - overlay.getWidth() * scale) / 2);
        int top = Math.round((height - overlay.getHeight() * scale) / 2);
        // Right and bottom mirror left and top instead of adding the scaled size. After rounding,
        // the margins on opposite sides therefore stay equal, and the box may differ from overlay
        // size times scale by a pixel.
        return new Rect(left, top, width - left, height - top);
    }

    private Bitmap getWaterMarkBitmap() {
        // Bitmap.createBitmap throws IllegalArgumentException when getWidth or getHeight is 0, so
        // callers must wait until the view has been laid out with a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw runs the whole View draw pass, including onDraw. That reloads all text from App,
        // picks the theme, and also calls invalidate, which schedules another draw of the
        // on-screen view.
        draw(canvas);
        return bitmap;
    }

    /**
     * Builds an overlay frame for a video file. It reads the video's width and height from the
     * file's metadata, then places the overlay with fitRect on a new bitmap of that size. A new
     * ARGB_8888 bitmap starts fully transparent.
     */
    public Bitmap getVideoWaterMarkBitmap(String videoAddress) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int width;
        int height;
        try {
            // setDataSource throws IllegalArgumentException for a path it cannot open. The finally
            // block still releases the retriever.
            mmr.setDataSource(videoAddress);
            // extractMetadata returns null when the key is absent, and Integer.parseInt(null)
            // throws NumberFormatException. A file without size metadata therefore ends the call
            // with that exception once the release below has run.
            width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } finally {
            // The release is wrapped in its own try, so an error while releasing cannot replace an
            // exception already thrown by the reads above.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        Bitmap bitmap = getWaterMarkBitmap();
        if (bitmap != null) {
            Bitmap photoBitmap_ = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(photoBitmap_);
            canvas.drawBitmap(photoBitmap_, 0, 0, null);
            canvas.drawBitmap(bitmap, null, fitRect(bitmap, photoBitmap_.getWidth(), photoBitmap_.getHeight()), null);
            return photoBitmap_;
        } else {
            return null;
        }
    }

    /**
     * Same as the path variant, but the frame size is given directly. Height comes first in the
     * parameter list, the reverse of Bitmap.createBitmap's order, so callers must pass height then
     * width.
     */
    public Bitmap getVideoWaterMarkBitmap(int videoHeight, int videoWidth) {
        Bitmap bitmap_ = getWaterMarkBitmap();
        if (bitmap_ != null) {
            // The arguments are swapped back into createBitmap's width, height order here.
            Bitmap photoBitmap_ = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(photoBitmap_);
            canvas.drawBitmap(photoBitmap_, 0, 0, null);
            canvas.drawBitmap(bitmap_, null, fitRect(bitmap_, photoBitmap_.getWidth(), photoBitmap_.getHeight()), null);
            return photoBitmap_;
        } else {
            return null;
        }
    }

    /**
     * All four constructors load the same default image, watermark_bg_1. Paints are not created
     * here but in onLayout.
     */
    public WaterMarkView(Context context) {
        super(context);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.watermark_bg_1);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.watermark_bg_1);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.watermark_bg_1);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.watermark_bg_1);
    }

    /**
     * Four-row theme, each row at x = 30: remark at the bottom, then coordinates, place and time
     * going up. Each row's y is the box's bottom minus the heights of every row below it plus one
     * textpadding per gap. A row whose App switch is off is still laid out with empty text, so it
     * keeps one line of height and the rows above do not move.
     */
    public void drawTheme0(Canvas canvas) {
        HashUtil.setupPaint(this, otherpaint);// 设置备注画笔参数
        // The text size must be set after the paint helper, so the size from App is the one used
        // for layout.
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);

        if (App.switchState4) {
            String label = App.label;
            // With a non-empty App.label the remark shows otherText1 alone; otherwise the remark1
            // prefix is added. onDraw fills otherText1 from App.label whenever the label is not
            // null, so a set label appears without the prefix and a missing one shows the
            // placeholder text with it.
            String otherRemark = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            // Rows wrap at the box's width minus 20. The layout's getWidth later returns this wrap
            // width, not the width of the text.
            staticLayout1 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        // Width and height are kept for the size reported at the end of the method.
        int widthRemark = staticLayout1.getWidth();
        int heightRemark = staticLayout1.getHeight();
        // The remark sits flush on the box's bottom, and its top is the base for every row above
        // it.
        float yRemark = watermarkRect.bottom - staticLayout1.getHeight(); // 底部竖向偏移量
        // Each row is shifted to its own position, and the canvas is restored after drawing so the
        // next row starts from the same origin.
        HashUtil.translateCanvas(canvas, 30f, yRemark);
        staticLayout1.draw(canvas);
        canvas.restore();

        // 经纬度
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState3) {
            String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
            staticLayout2 = new StaticLayout(latlongText, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout2 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthL = staticLayout2.getWidth();
        int heightL = staticLayout2.getHeight();
        // Each y is worked out again from the bottom rather than from the previous row's y. The
        // subtracted heights must therefore match the rows actually below: here the remark, this
        // row and one gap.
        float yL = watermarkRect.bottom - staticLayout1.getHeight() - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yL);
        staticLayout2.draw(canvas);
        canvas.restore();

        //详细地址设置
        HashUtil.setupPaint(this, placepaint);
        placepaint.setTextSize(getTextSize());
        placepaint.setDither(true);
        placepaint.setFilterBitmap(true);

        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        // A location flag from KeyValueStore together with a non-empty cached place wins over
        // placeText. Either source can still be replaced by the check below.
        if (flag && mCurrentAddress.length() != 0) {
            l = mCurrentAddress;
        } else {
            l = getPlaceText();
        }
        if (App.switchState2) {
            // When the place row is on and placeText is empty, the row reads
            // permission_not_enabled even if a cached place was picked above. For example, with
            // the flag set, a cached place and an empty placeText, l ends up as that string.
            if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null) {
                l = getContext().getString(R.string.permission_not_enabled);
            }
            staticLayout3 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthP = staticLayout3.getWidth();
        int heightP = staticLayout3.getHeight();
        // Two gaps are subtracted here because two rows lie below the place row.
        float yP = watermarkRect.bottom - staticLayout1.getHeight() - staticLayout2.getHeight() - staticLayout3.getHeight() - textpadding * 2; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yP);
        staticLayout3.draw(canvas);
        canvas.restore();

        //时间文字
        HashUtil.setupPaint(this, timepaint);
        timepaint.setTextSize(getTextSize());
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);

        MMKV kv = KeyValueStore.store;
        // An absent key decodes to "", which counts as missing in the check below.
        String timeDate = kv.decodeString("timeDate", "");
        String yearDate = kv.decodeString("yearDate", "");
        String timeLocation;
        if (flag) {
            // The stored year and time values, combined by HashCodeUtil.join, replace the live
            // date and time only when the location flag is set and both values are non-empty. If
            // either is empty, the row falls back to dateText and timeText from onDraw.
            if (timeDate.length() != 0 && yearDate.length() != 0) {
                timeLocation = HashCodeUtil.join(yearDate, "  ", timeDate);
            } else
                timeLocation = getDateText() + "  " + getTimeText();
        } else {
            timeLocation = getDateText() + "  " + getTimeText();
        }

        if (App.switchState1) {
            String timeText = getContext().getString(R.string.time1) + timeLocation;
            staticLayout4 = new StaticLayout(timeText, timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout4 = new StaticLayout("", timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int width5 = staticLayout4.getWidth();
        int height5 = staticLayout4.getHeight();
        // The time row is the highest of the four, so its y subtracts all four heights and three
        // gaps. Its top edge, y5, is also where the optional strip starts.
        float y5 = watermarkRect.bottom - staticLayout1.getHeight() - staticLayout2.getHeight() - staticLayout3.getHeight() - staticLayout4.getHeight() - textpadding * 3; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, y5);
        staticLayout4.draw(canvas);
        canvas.restore();

        // 水印左侧色带
        if (isTheme()) {
            // The theme colour comes from "" + App.colorBackground. If that is null or not a
            // colour string, Color.parseColor throws IllegalArgumentException.
            themepaint.setColor(Color.parseColor(getThemeColor()));
            themepaint.setStrokeWidth(20);
            themepaint.setStyle(Paint.Style.FILL);
            // The strip is 10 wide at the box's left edge and runs from the top of the time row to
            // the box's bottom, next to all four rows, which start at x = 30.
            RectF rectFTop1 = new RectF(0, y5, 10, watermarkRect.bottom);
            canvas.drawRoundRect(rectFTop1, 5, 5, themepaint);
        }

        // All four widths are wrap widths of watermarkRect.width() - 20, so the largest equals
        // that value. The comparison below picks it only if it is larger than backgroundWidth:
        // with backgroundWidth steady at 400, rows wrap at 380 and 400 is reported.
        int[] arr = {widthRemark, widthL, widthP, width5};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the four row heights plus three gaps. For example, rows of 35 each
        // with textpadding 7 give 140 + 21 = 161.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, textpadding*3+(heightRemark+heightL+heightP+height5));
    }

    /**
     * Card theme: a coloured top band holding the title, a middle panel with four text rows, and a
     * bottom strip with the contractor text. The backgrounds are painted first from the rects kept
     * from the previous pass, and the rows are then laid out upward from the panel's bottom. Only
     * at the end are the band, panel, strip and titleRect recomputed from this pass's positions.
     * THEME_TYPE 301, 303, 304 and 305 each choose a different mix of rows, and any other value
     * gets one more.
     */
    public void drawTheme1(Canvas canvas) {
        // bottom semi-transparent dark color bar
        bgPaint3.setColor(Color.parseColor("#883c3c3c"));
        // The strip has square top corners and bottom corners rounded over 30. Each curve starts
        // 30 from the corner and uses the corner as its second control point.
        path.reset();
        path.moveTo(bgRectFBottom.left, bgRectFBottom.top);
        path.lineTo(bgRectFBottom.left, bgRectFBottom.bottom - 30);
        path.cubicTo(bgRectFBottom.left, bgRectFBottom.bottom - 30, bgRectFBottom.left, bgRectFBottom.bottom, bgRectFBottom.left + 30, bgRectFBottom.bottom);
        path.lineTo(bgRectFBottom.right - 30, bgRectFBottom.bottom);
        path.cubicTo(bgRectFBottom.right - 30, bgRectFBottom.bottom, bgRectFBottom.right, bgRectFBottom.bottom, bgRectFBottom.right, bgRectFBottom.bottom - 30);
        path.lineTo(bgRectFBottom.right, bgRectFBottom.top);
        path.close();
        canvas.drawPath(path, bgPaint3);
        // Top band
        bgPaint1.setColor(Color.parseColor(App.colorAccent));
        // The rounded band is drawn first and bgRectFTop2 over its lower part, so only the top
        // corners stay rounded.
        canvas.drawRoundRect(bgRectFTop, 30, 30, bgPaint1);
        canvas.drawRect(bgRectFTop2, bgPaint1);

        // middle band
        bgPaint2.setColor(Color.parseColor("#663c3c3c"));
        // The panel fills only the space between band and strip, so the three shapes do not
        // overlap.
        canvas.drawRect(bgRectFMid, bgPaint2);

        // Uses only the live date and time. Unlike drawTheme0, this theme does not look at the
        // stored timeDate and yearDate.
        String timeLocation = getDateText() + "  " + getTimeText();
        // Remark setting
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);

        // Rows from bottom to top for each type. 301: remark, coordinates, time, place. 303:
        // remark, time, place, then surevy_unit1 plus otherText2. 305: the same with
        // material_name1. 304: an empty row, remark, time, then construction_area1 plus
        // otherText2. Any other type: an empty row, remark, time, then a place row gated by
        // App.featureEnabled.
        if (getTHEME_TYPE() == 301) {
            if (App.switchState4) {
                String label = App.label;
                String otherRemark = label != null && !Objects.equals(label, "") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
                staticLayout4 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else if (getTHEME_TYPE() == 303) {
            if (App.switchState4) {
                String label = App.label;
                String otherRemark = label != null && !Objects.equals(label, "") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
                staticLayout4 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else if (getTHEME_TYPE() == 305) {
            if (App.switchState4) {
                String label = App.label;
                String otherRemark = label != null && !Objects.equals(label, "") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
                staticLayout4 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else if (getTHEME_TYPE() == 304) {
            // For 304 and unknown types both branches give empty text. The bottom row still takes
            // one line of height, which keeps the rows above at the same heights as in the other
            // types.
            if (App.switchState4) {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else {
            if (App.switchState4) {
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        }

        int widthRemark = staticLayout4.getWidth();
        int heightRemark = staticLayout4.getHeight();
        // Rows here are anchored to the middle panel's bottom from the previous pass, not to
        // watermarkRect, so they sit above the bottom strip. On the first pass that rect is empty,
        // its bottom is 0, and the rows are placed above y = 0.
        float yRemark = bgRectFMid.bottom - staticLayout4.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        // Positioning setup
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (getTHEME_TYPE() == 301) {
            if (App.switchState3) {
                String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
                staticLayout3 = new StaticLayout(latlongText, locationpaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout3 = new StaticLayout("", locationpaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 303) {
            if (App.switchState1) {
                String timeText = getContext().getString(R.string.time1) + timeLocation;
                staticLayout3 = new StaticLayout(timeText, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout3 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 305) {
            if (App.switchState1) {
                String timeText = getContext().getString(R.string.time1) + timeLocation;
                staticLayout3 = new StaticLayout(timeText, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout3 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 304) {
            if (App.switchState4) {
                String label = App.label;
                String otherRemark = label != null && !Objects.equals(label, "") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
                staticLayout3 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout3 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else {
            if (App.switchState4) {
                String label = App.label;
                String otherRemark = label != null && !Objects.equals(label, "") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
                staticLayout3 = new StaticLayout(otherRemark, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout3 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        }
        int widthL = staticLayout3.getWidth();
        int heightL = staticLayout3.getHeight();
        // From here on each row stacks on the previous row's y, so only this row's height and one
        // gap are subtracted.
        float yL = yRemark - staticLayout3.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yL);
        staticLayout3.draw(canvas);
        canvas.restore();

        //详细地址设置
        HashUtil.setupPaint(this, placepaint);
        placepaint.setTextSize(getTextSize());
        placepaint.setDither(true);
        placepaint.setFilterBitmap(true);

        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        // Same choice between cached place and placeText as in drawTheme0. The row branches below
        // may still replace l.
        if (flag && mCurrentAddress.length() != 0) l = mCurrentAddress;
        else {
            l = getPlaceText();
        }
        if (getTHEME_TYPE() == 301) {
            if (App.switchState1) {
                String timeText = getContext().getString(R.string.time1) + timeLocation;
                staticLayout2 = new StaticLayout(timeText, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 303) {
            if (App.switchState2) {
                if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null)
                    l = getContext().getString(R.string.permission_not_enabled);
                staticLayout2 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout2 = new StaticLayout("", placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 305) {
            if (App.switchState2) {
                if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null) {
                    l = getContext().getString(R.string.permission_not_enabled);
                }
                staticLayout2 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout2 = new StaticLayout("", placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 304) {
            if (App.switchState1) {
                String timeText = getContext().getString(R.string.time1) + timeLocation;
                staticLayout2 = new StaticLayout(timeText, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else {
            if (App.switchState1) {
                String timeText = getContext().getString(R.string.time1) + timeLocation;
                staticLayout2 = new StaticLayout(timeText, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        }
        int widthT = staticLayout2.getWidth();
        int heightT = staticLayout2.getHeight();
        // The third row from the bottom is placed one gap above the second.
        float yT = yL - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yT);
        staticLayout2.draw(canvas);
        canvas.restore();

        //第一行
        HashUtil.setupPaint(this, timepaint);
        timepaint.setTextSize(getTextSize());
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);

        if (getTHEME_TYPE() == 301) {
            if (App.switchState2) {
                if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null) {
                    l = getContext().getString(R.string.permission_not_enabled);
                }
                String latlongText = getContext().getString(R.string.place) + l;
                staticLayout1 = new StaticLayout(latlongText, placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout1 = new StaticLayout("", placepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 303) {
            // Rows built from otherText2 are gated by App.featureEnabled rather than by a row
            // switch. A null otherText2, which onDraw sets when App.cachedName is null, is
            // replaced by the not_added string after the label.
            if (App.featureEnabled) {
                if (getOtherText2() == null)
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.surevy_unit1) + getContext().getString(R.string.not_added), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                else
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.surevy_unit1) + getOtherText2(), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout1 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 305) {
            if (App.featureEnabled) {
                if (getOtherText2() == null)
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.material_name1) + getContext().getString(R.string.not_added), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                else
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.material_name1) + getOtherText2(), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout1 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else if (getTHEME_TYPE() == 304) {
            if (App.featureEnabled) {
                if (getOtherText2() == null)
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.construction_area1) + getContext().getString(R.string.not_added), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                else
                    staticLayout1 = new StaticLayout(getContext().getString(R.string.construction_area1) + getOtherText2(), otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else {
                staticLayout1 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            }
        } else {
            if (App.featureEnabled) {
                if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null) {
                    l = getContext().getString(R.string.permission_not_enabled);
                }
                String latlongText = getContext().getString(R.string.place) + l;
                staticLayout1 = new StaticLayout(latlongText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            } else
                staticLayout1 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        }
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        // yP, the top of the highest row, is where the top band is placed below.
        float yP = yT - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        // Band geometry for the next pass. The bottom strip is the last 60 of the box. The top
        // band is the 80 above the highest row, with its lower 50 squared off by bgRectFTop2. The
        // middle panel fills the space between band and strip.
        int[] arr = new int[]{widthRemark, widthL, widthT, widthPlace};
        bgRectFBottom.left = 0;
        bgRectFBottom.top = watermarkRect.bottom - 60;
        bgRectFBottom.right = watermarkRect.right;
        bgRectFBottom.bottom = watermarkRect.bottom;

        bgRectFTop.left = 0;
        bgRectFTop.right = watermarkRect.right;
        bgRectFTop.bottom = yP;
        bgRectFTop.top = yP - 80;

        bgRectFTop2.left = 0;
        bgRectFTop2.top = bgRectFTop.top + 30;
        bgRectFTop2.right = bgRectFTop.right;
        bgRectFTop2.bottom = yP;

        bgRectFMid.left = 0;
        bgRectFMid.top = bgRectFTop.bottom;
        bgRectFMid.right = bgRectFTop.right;
        bgRectFMid.bottom = bgRectFBottom.top;

        // titleRect covers the whole band, so the title is centred over the band's full 80-pixel
        // height.
        titleRect.left = bgRectFTop.left;
        titleRect.right = bgRectFTop.right;
        titleRect.top = bgRectFTop.top;
        titleRect.bottom = bgRectFTop2.bottom;

        Rect bounds = new Rect();
        HashUtil.setupPaint(this, titlepaint);
        // The title uses a fixed size of 40, not the size from App.
        titlepaint.setTextSize(40);
        titlepaint.setDither(true);
        titlepaint.setFilterBitmap(true);
        titlepaint.getTextBounds(getTitleText(), 0, getTitleText().length(), bounds);
        // drawText takes a baseline. x is moved left by half the measured width, and the baseline
        // is moved down from the centre by half the measured height, which places the text's ink
        // around the centre of titleRect.
        canvas.drawText(getTitleText(), titleRect.centerX() - bounds.width() / 2, titleRect.centerY() + bounds.height() / 2, titlepaint);

        // Bottom text banner
        Rect boundsBottom = new Rect();
        HashUtil.setupPaint(this, bottompaint);
        // The bottom text also uses a fixed size, 25.
        bottompaint.setTextSize(25);
        bottompaint.setDither(true);
        bottompaint.setFilterBitmap(true);
        bottompaint.getTextBounds(getBottomText(), 0, getBottomText().length(), boundsBottom);
        // Drawn at x = 20, with its baseline placed relative to the strip's centre and moved down
        // by textpadding.
        canvas.drawText(getContext().getString(R.string.contrator1) + getBottomText(), bgRectFBottom.left + 20, bgRectFBottom.centerY() - boundsBottom.height() / 2 + textpadding, bottompaint);

        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the four rows, one textpadding and a fixed 155. For example, rows of
        // 35 with textpadding 7 give 140 + 7 + 155 = 302.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightRemark + heightL + heightT + heightP + textpadding + 155);
    }

    /**
     * Theme in which each text block sits on its own rounded backdrop. From the bottom:
     * coordinates, then place, then a large hour box, a large minute box and a two-line weekday
     * and date block side by side. Each block uses one paint for both backdrop and text: its
     * colour and style are switched for the box and put back before the text is drawn.
     */
    public void drawTheme10(Canvas canvas) {
        HashUtil.setupPaint(this, datepaint);
        datepaint.setTextSize(getTextSize());
        datepaint.setDither(true);
        datepaint.setFilterBitmap(true);
        if (App.switchState3) {
            String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
            staticLayout2 = new StaticLayout(latlongText, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout2 = new StaticLayout("", datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthF = staticLayout2.getWidth();
        int heightF = staticLayout2.getHeight();
        // The coordinates row starts 25 above the box's bottom. Its backdrop reaches 15 past the
        // text on every side, so the backdrop's bottom lands 10 above watermarkRect's bottom.
        float yF = watermarkRect.bottom - 10 - staticLayout2.getHeight() - 15; // 底部竖向偏移量
        // An explicit save, concat and restore let the backdrop be drawn in the row's own
        // coordinates, with (0, 0) at the text's top-left corner.
        canvas.save();
        Matrix matrix = new Matrix();
        matrix.postTranslate(45, yF);
        canvas.concat(matrix);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect = new RectF();
        rect.set(0, 0, staticLayout2.getWidth(), staticLayout2.getHeight());
        // A negative inset grows the rect by 15 on each side, which gives the text a margin inside
        // its backdrop.
        rect.inset(-15, -15);
        int originalTextColor = datepaint.getColor();
        Paint.Style originalPaintStyle = datepaint.getStyle();
        //      set our new color and style for the rounded rect
        datepaint.setColor(Color.parseColor("#883c3c3c"));
        datepaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 8, 8, datepaint);
        //      set the text color and style back to original for the next round
        datepaint.setColor(originalTextColor);
        datepaint.setStyle(originalPaintStyle);
        staticLayout2.draw(canvas);
        // Restoring removes this row's translation before the next block is positioned.
        canvas.restore();

        //详细地址设置
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag) {
            if (mCurrentAddress.length() != 0)
                l = mCurrentAddress;
            else
                l = getPlaceText();
        } else {
            l = getPlaceText();
        }
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState2) {
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthP = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        // Each of the two backdrops reaches 15 past its text, so with the extra 40 the space
        // between them is textpadding + 10.
        float yP = yF - staticLayout1.getHeight() - textpadding - 40; // 底部竖向偏移量
        canvas.save();
        Matrix matrix1 = new Matrix();
        matrix1.postTranslate(45, yP);
        canvas.concat(matrix1);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect1 = new RectF();
        rect1.set(0, 0, staticLayout1.getWidth(), staticLayout1.getHeight());
        rect1.inset(-15, -15);
        int originalTextColor1 = locationpaint.getColor();
        Paint.Style originalPaintStyle1 = locationpaint.getStyle();
        //      set our new color and style for the rounded rect
        locationpaint.setColor(Color.parseColor("#883c3c3c"));
        locationpaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect1, 8, 8, locationpaint);
        //      set the text color and style back to original for the next round
        locationpaint.setColor(originalTextColor1);
        locationpaint.setStyle(originalPaintStyle1);
        staticLayout1.draw(canvas);
        canvas.restore();

        // 时间
        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        // Hour and minute digits are drawn 60 larger than the base size. The fill-and-stroke style
        // thickens the glyphs.
        timepaint.setTextSize(getTextSize()+60);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        // The hour is the first two characters of App.getTimeString(), and the minutes are
        // everything from index 3, so the character between them is skipped. A time string shorter
        // than 3 characters makes substring throw StringIndexOutOfBoundsException. The width is
        // measured even when the time row is off, so the empty backdrop keeps its size.
        int hour= (int) Layout.getDesiredWidth(App.getTimeString().substring(0, 2),timepaint);
        if (App.switchState1) {
            String timeText = App.getTimeString().substring(0, 2);
            // The wrap width is the measured width plus 20, and the text is centred in it, so
            // there are 10 pixels on each side inside the backdrop.
            staticLayout3 = new StaticLayout(timeText, timepaint, hour+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", timepaint, hour+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int height3 = staticLayout3.getHeight();
        // The hour box is placed 15 beyond the usual gap above the place row.
        float y3 = yP - staticLayout3.getHeight() - textpadding - 15; // 底部竖向偏移量
        canvas.save();
        Matrix matrix3 = new Matrix();
        matrix3.postTranslate(30, y3);
        canvas.concat(matrix3);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect3 = new RectF();
        rect3.set(0, 0, staticLayout3.getWidth(), staticLayout3.getHeight());
        // A positive inset shrinks the backdrop by 10 at the top and at the bottom while keeping
        // its full width.
        rect3.inset(0, 10);
        int originalTextColor3 = timepaint.getColor();
        Paint.Style originalPaintStyle3 = timepaint.getStyle();
        //      set our new color and style for the rounded rect
        timepaint.setColor(Color.parseColor("#883c3c3c"));
        timepaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect3, 8, 8, timepaint);
        //      set the text color and style back to original for the next round
        timepaint.setColor(originalTextColor3);
        timepaint.setStyle(originalPaintStyle3);
        staticLayout3.draw(canvas);
        canvas.restore();

        HashUtil.setupPaint(this, timepaint2);
        timepaint2.setDither(true);
        timepaint2.setFilterBitmap(true);
        timepaint2.setTextSize(getTextSize()+60);
        timepaint2.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        int minute= (int) Layout.getDesiredWidth(App.getTimeString().substring(3),timepaint2);
        if (App.switchState1) {
            String timeText = App.getTimeString().substring(3);
            staticLayout6 = new StaticLayout(timeText, timepaint2, minute+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout6 = new StaticLayout("", timepaint2, minute+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int height6 = staticLayout6.getHeight();
        // The minute box uses the same vertical position as the hour box, so the two share a line.
        float y6 = yP - staticLayout6.getHeight() - textpadding - 15; // 底部竖向偏移量
        canvas.save();
        Matrix matrix6 = new Matrix();
        // The minute box starts at 30 + hour + 30. The hour box begins at 30 and is hour + 20
        // wide, so 10 pixels separate them.
        matrix6.postTranslate(30+hour+30, y6);
        canvas.concat(matrix6);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect6 = new RectF();
        rect6.set(0, 0, staticLayout6.getWidth(), staticLayout6.getHeight());
        rect6.inset(0, 10);
        int originalTextColor6 = timepaint2.getColor();
        Paint.Style originalPaintStyle6 = timepaint2.getStyle();
        //      set our new color and style for the rounded rect
        timepaint2.setColor(Color.parseColor("#883c3c3c"));
        timepaint2.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect6, 8, 8, timepaint2);
        //      set the text color and style back to original for the next round
        timepaint2.setColor(originalTextColor6);
        timepaint2.setStyle(originalPaintStyle6);
        staticLayout6.draw(canvas);
        canvas.restore();

        HashUtil.setupPaint(this, timepaint3);
        timepaint3.setDither(true);
        timepaint3.setFilterBitmap(true);
        // The weekday and date block is drawn only 5 larger than the base size.
        timepaint3.setTextSize(getTextSize()+5);
        timepaint3.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        // The block's wrap width comes from the date string alone. The weekday line above it is
        // laid out in that same width.
        int week= (int) Layout.getDesiredWidth(App.getDateString(),timepaint3);
        if (App.switchState1) {
            // Weekday and date become two lines of one layout, joined by a newline.
            String timeText = App.getWeekdayName() + "\n" + App.getDateString();
            staticLayout5 = new StaticLayout(timeText, timepaint3, week+20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout5 = new StaticLayout("", timepaint3, week+20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int height5 = staticLayout5.getHeight();
        // The block is raised 32 instead of the 15 used for the hour and minute boxes, so it sits
        // 17 higher.
        float y5 = yP - staticLayout5.getHeight() - textpadding - 32; // 底部竖向偏移量
        canvas.save();
        Matrix matrix5 = new Matrix();
        // x = 30 + hour + 30 + minute + 45. The minute box ends at 30 + hour + 30 + minute + 20,
        // and this block's backdrop grows 15 to the left, so 10 pixels stay clear between them.
        matrix5.postTranslate(30+hour+30+minute+45, y5);
        canvas.concat(matrix5);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect5 = new RectF();
        rect5.set(0, 0, staticLayout5.getWidth(), staticLayout5.getHeight());
        // The backdrop grows 15 sideways and 7 vertically around the two lines.
        rect5.inset(-15, -7);
        int originalTextColor5 = timepaint3.getColor();
        Paint.Style originalPaintStyle5 = timepaint3.getStyle();
        //      set our new color and style for the rounded rect
        timepaint3.setColor(Color.parseColor("#883c3c3c"));
        timepaint3.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect5, 8, 8, timepaint3);
        //      set the text color and style back to original for the next round
        timepaint3.setColor(originalTextColor5);
        timepaint3.setStyle(originalPaintStyle5);
        staticLayout5.draw(canvas);
        canvas.restore();

        // The time line's height is taken from the tallest of the three layouts.
        int[] arr = new int[]{height3,height6,height5};
        int heightBg = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > heightBg)
                heightBg = arr[i];
        }
        // The third entry is the x where the weekday block's text starts plus its measured width.
        // With hour 70, minute 70 and week 120 it is 30 + 70 + 30 + 70 + 45 + 120 = 365.
        int[] arri = new int[]{widthF,widthP,30+hour+30+minute+45+week};
        int bgWidth = arri[0];
        for (int i = 1; i < arri.length; i++) {
            if (arri[i] > bgWidth)
                bgWidth = arri[i];
        }
        // The wider case adds 40, while the minimum adds 45 to backgroundWidth. Height is the
        // three row heights plus 90; for example 35 + 35 + 90 + 90 = 250.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth+40 : (int) backgroundWidth+45, heightF+heightP+heightBg+90);
    }

    /**
     * Theme with remark, coordinates and a prefixed address row at the bottom. Above them is a
     * framed block with a large time over the date. Time and date are both centred in a width of
     * watermarkRect.width() - 50 starting at x = 45, and one rounded frame is drawn around the
     * two.
     */
    public void drawTheme11(Canvas canvas) {
        //      备注文字
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String remarkText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout4 = new StaticLayout(remarkText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthRemark = staticLayout4.getWidth();
        int heightRemark = staticLayout4.getHeight();
        // The remark's bottom is 10 above the box's bottom.
        float yRemark = watermarkRect.bottom - 10 - staticLayout4.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        // 经纬度
        HashUtil.setupPaint(this, timepaint2);
        timepaint2.setTextSize(getTextSize());
        timepaint2.setDither(true);
        timepaint2.setFilterBitmap(true);
        if (App.switchState3) {
            String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
            staticLayout6 = new StaticLayout(latlongText, timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout6 = new StaticLayout("", timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthL = staticLayout6.getWidth();
        int heightL = staticLayout6.getHeight();
        float yL = yRemark - staticLayout6.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yL);
        staticLayout6.draw(canvas);
        canvas.restore();

        //详细地址设置
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0) {
            l = mCurrentAddress;
        } else {
            l = getPlaceText();
        }
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState2) {
            // The address row uses the address_prefix label rather than place.
            String latlongText = getContext().getString(R.string.address_prefix) + l;
            staticLayout1 = new StaticLayout(latlongText, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthP = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yL - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        // 时间（时分秒）
        HashUtil.setupPaint(this, timepaint3);
        timepaint3.setDither(true);
        timepaint3.setFilterBitmap(true);
        // The time is drawn 30 larger than the base size.
        timepaint3.setTextSize(getTextSize() + 30);
        timepaint3.setStyle(Paint.Style.FILL_AND_STROKE);
        int mTime;
        if (App.switchState1) {
            String timeValue = App.getTimeString();
            // The wrap width is the box's width minus 50, so the centred time lines up with the
            // date below, which uses the same width and x.
            staticLayout5 = new StaticLayout(timeValue, timepaint3, (int) (watermarkRect.width()) - 50, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else
            staticLayout5 = new StaticLayout("", timepaint3, (int) (watermarkRect.width()) - 50, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        // mTime is the wrap width, not the width of the time text.
        mTime = staticLayout5.getWidth();
        int heightT = staticLayout5.getHeight();
        // The extra 17 clears the frame. Working the numbers through, the frame's bottom edge ends
        // 2 * textpadding + 3 above the address row.
        float yT = yP - staticLayout5.getHeight() - textpadding - 17; // 底部竖向偏移量
        canvas.save();
        Matrix matrix = new Matrix();
        matrix.postTranslate(45, yT);
        canvas.concat(matrix);
        staticLayout5.draw(canvas);
        canvas.restore();

        // 日期
        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        // The date is drawn 2 smaller than the base size.
        timepaint.setTextSize(getTextSize() - 2);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);
        int mWidth;
        if (App.switchState1) {
            String info = App.getDateString();
            staticLayout2 = new StaticLayout(info, timepaint, (int) (watermarkRect.width())-50, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else
            staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width())-50, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        mWidth = staticLayout2.getWidth();
        int mHeight = staticLayout2.getHeight();
        // The date is placed textpadding - 7 above the time layout, so the two layouts overlap
        // when textpadding is below 7, which means text sizes under 28.
        float yH = yT - staticLayout2.getHeight() - textpadding + 7; // 底部竖向偏移量
        canvas.save();
        Matrix matrix1 = new Matrix();
        matrix1.postTranslate(45, yH);
        canvas.concat(matrix1);
        // box around the time and date
        RectF rect2 = new RectF();
        // The frame starts at the date's top and is as tall as the time and date layouts together.
        // The negative inset then grows it 15 sideways and 7 vertically.
        rect2.set(0, 0, staticLayout2.getWidth(), staticLayout5.getHeight() + staticLayout2.getHeight());
        rect2.inset(-15, -7);
        int originalTextColor2 = timepaint.getColor();
        Paint.Style originalPaintStyle2 = timepaint.getStyle();
        // The stroke width is saved as well, because the outline pass below sets it to 25 and the
        // date text must be drawn with the original width.
        float originWidth = timepaint.getStrokeWidth();
        timepaint.setColor(Color.parseColor("#66ffffff"));
        timepaint.setStyle(Paint.Style.FILL);
        // The frame is filled after the time row has already been drawn, so the fill lies over the
        // time digits.
        canvas.drawRoundRect(rect2, 15, 15, timepaint);
        // white outline
        timepaint.setColor(Color.WHITE);
        timepaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on the outline, so half of the 25, that is 12.5, falls inside the
        // frame.
        timepaint.setStrokeWidth(25);
        canvas.drawRoundRect(rect2, 15, 15, timepaint);
        timepaint.setColor(originalTextColor2);
        timepaint.setStyle(originalPaintStyle2);
        // Colour, style and stroke width are all put back before the date text is drawn with this
        // same paint.
        timepaint.setStrokeWidth(originWidth);
        staticLayout2.draw(canvas);
        canvas.restore();

        int[] arri = new int[]{widthRemark, widthL, widthP, mTime, mWidth};
        int bgWidth = arri[0];
        for (int i = 1; i < arri.length; i++) {
            if (arri[i] > bgWidth)
                bgWidth = arri[i];
        }
        // The reported width gets textpadding + 5 added in both cases. Height is the five rows
        // plus textpadding + 50.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth + textpadding + 5 : (int) backgroundWidth + textpadding + 5, heightRemark + heightL + heightP + heightT + mHeight + textpadding + 50);
    }

    /**
     * Default theme, used for any THEME_STYLE that onDraw does not match. It draws a coloured top
     * band with the title over a panel, and in the panel a large time, a date-and-weekday line and
     * the place, from top to bottom. THEME_TYPE 401 and 402 centre the rows and enlarge the time;
     * 501 keeps them left-aligned with a medium time; other types leave the time row empty. As in
     * drawTheme1, the band is painted from the previous pass's rects and moved onto the time row
     * at the end.
     */
    public void drawTheme2(Canvas canvas) {
        //        top border
        if (getTHEME_TYPE() == 401 || getTHEME_TYPE() == 402)
            bgPaint1.setColor(Color.parseColor(App.colorAccent));
        else
            bgPaint1.setColor(Color.parseColor("#FF03DA7D"));
        canvas.drawRoundRect(bgRectFTop, 30, 30, bgPaint1); // rounded top band
        canvas.drawRect(bgRectFTop2, bgPaint1); // square off the lower corners of the top band

        // background below the top band
        bgPaint2.setColor(Color.parseColor("#663c3c3c"));
        // The panel runs from the band's bottom edge down to the box's bottom, with the bottom
        // corners rounded over 30. Its top follows the band, so it also trails by one pass.
        path.reset();
        path.moveTo(bgRectFTop.left, bgRectFTop.bottom);
        path.lineTo(bgRectFTop.left, watermarkRect.bottom - 30);
        path.cubicTo(bgRectFTop.left, watermarkRect.bottom - 30, bgRectFTop.left, watermarkRect.bottom, bgRectFTop.left + 30, watermarkRect.bottom);
        path.lineTo(bgRectFTop.right - 30, watermarkRect.bottom);
        path.cubicTo(bgRectFTop.right - 30, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom - 30);
        path.lineTo(bgRectFTop.right, bgRectFTop.bottom);
        path.close();
        canvas.drawPath(path, bgPaint2);

        titleRect.left = bgRectFTop.left;
        titleRect.right = bgRectFTop.right;
        titleRect.top = bgRectFTop.top;
        titleRect.bottom = bgRectFTop2.bottom;
        Rect bounds = new Rect();
        HashUtil.setupPaint(this, titlepaint);
        titlepaint.setTextSize(40);
        titlepaint.setDither(true);
        titlepaint.setFilterBitmap(true);
        titlepaint.getTextBounds(getTitleText(), 0, getTitleText().length(), bounds);
        // The title is centred in the band using its measured bounds, at a fixed size of 40.
        canvas.drawText(getTitleText(), titleRect.centerX() - bounds.width() / 2, titleRect.centerY() + bounds.height() / 2, titlepaint);

        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0)
            l = mCurrentAddress;
        else
            l = getPlaceText();

        //详细地址设置
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
        // Only 401 and 402 centre the rows. Their centred rows are drawn at x = 0, while the other
        // types are shifted 20 to the right.
        if (getTHEME_TYPE() == 401 || getTHEME_TYPE() == 402) {
            // The place row here is not gated by any App switch, so it always shows l.
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
            align = Layout.Alignment.ALIGN_CENTER;
        } else if (getTHEME_TYPE() == 501)
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        else
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        // The place row's bottom is 10 above the box's bottom.
        float yP = watermarkRect.bottom - 10 - staticLayout1.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, align == Layout.Alignment.ALIGN_CENTER ? 0f : 20f, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //  日期设置
        HashUtil.setupPaint(this, datepaint);
        datepaint.setTextSize(getTextSize());
        datepaint.setDither(true);
        datepaint.setFilterBitmap(true);
        float xD = 20;
        if (getTHEME_TYPE() == 401 || getTHEME_TYPE() == 402) {
            xD = 0;
            // The date and weekday are joined with three spaces and are not gated by
            // App.switchState1 in this theme.
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else if (getTHEME_TYPE() == 501) {
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else {
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }

        int widthDate = staticLayout2.getWidth();
        int heightD = staticLayout2.getHeight();
        float yD = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, xD, yD);
        staticLayout2.draw(canvas);
        canvas.restore();

        //时间文字 设置字体颜色、大小
        HashUtil.setupPaint(this, timepaint);
        timepaint.setTextSize(getTextSize());
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        float xT = xD;
        if (getTHEME_TYPE() == 401 || getTHEME_TYPE() == 402) {
            // 401 and 402 use a fixed size of 80 and 501 a fixed size of 60; neither follows the
            // text size from App.
            timepaint.setTextSize(80);
            timepaint.setStyle(Paint.Style.FILL_AND_STROKE);
            xT = 0;
            String timeText = App.getTimeString();
            staticLayout3 = new StaticLayout(timeText, timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else if (getTHEME_TYPE() == 501) {
            timepaint.setTextSize(60);
            String timeText = App.getTimeString();
            staticLayout3 = new StaticLayout(timeText, timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else {
            // Other types get an empty time row. It still takes one line of height, and the band
            // is placed above it.
            staticLayout3 = new StaticLayout("", timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
        int widthTime = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        float yTi = yD - staticLayout3.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, xT, yTi);
        staticLayout3.draw(canvas);
        canvas.restore();

        // The band's bottom becomes the top of the time row, so from the next pass on the band
        // rests on the time text.
        bgRectFTop.left = 0;
        bgRectFTop.right = watermarkRect.right;
        bgRectFTop.bottom = yTi;
        bgRectFTop.top = yTi - 80;

        bgRectFTop2.left = 0;
        bgRectFTop2.top = bgRectFTop.top + 30;
        bgRectFTop2.right = bgRectFTop.right;
        bgRectFTop2.bottom = yTi;

        int[] arr = new int[]{widthPlace, widthDate, widthTime};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the three rows plus textpadding + 100. For example, 35 + 35 + 90 + 7
        // + 100 = 267.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightP + heightD + heightT + textpadding + 100);
    }

    /**
     * Theme with two rows, time above place, both at x = 0 and wrapping at the full box width,
     * topped by a picture chosen from the mipmap resources by THEME_TYPE. The picture is decoded
     * again on every pass and stored as backgroundBitmap, and its bottom edge is placed
     * textpadding above the time row.
     */
    public void drawTheme3(Canvas canvas) {
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0)
            l = mCurrentAddress;
        else
            l = getPlaceText();
        //geolocation Address
        HashUtil.setupPaint(this, placepaint);
        placepaint.setAntiAlias(true);
        placepaint.setTextSize(getTextSize());
        if (App.switchState2) {
            if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null)
                l = getContext().getString(R.string.permission_not_enabled);
            // Unlike the other themes, both rows here wrap at the box's full width with no 20
            // subtracted.
            staticLayout2 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) watermarkRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout2 = new StaticLayout("", placepaint, (int) watermarkRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout2.getWidth();
        int heightP = staticLayout2.getHeight();
        float yP = watermarkRect.bottom - staticLayout2.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 0f, yP);
        staticLayout2.draw(canvas);
        canvas.restore();

        //时间文字
        HashUtil.setupPaint(this, timepaint);
        timepaint.setAntiAlias(true);
        timepaint.setTextSize(getTextSize());
        // The date and time are joined with a single space here.
        String timeLocation = getDateText() + " " + getTimeText();
        if (App.switchState1) {
            String timeString = getContext().getString(R.string.time1) + timeLocation;
            staticLayout1 = new StaticLayout(timeString, timepaint, (int) watermarkRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", timepaint, (int) watermarkRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthTime = staticLayout1.getWidth();
        int heightT = staticLayout1.getHeight();
        float yT = yP - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 0f, yT);
        staticLayout1.draw(canvas);
        canvas.restore();

        // THEME_TYPE selects one of fifteen images, and the flag set after each one decides
        // centred or left-aligned placement. Types 202, 608, 612, 613, 614 and every unlisted type
        // are left-aligned. 615 follows the view's horizontal fading edge setting, and the rest
        // are centred.
        if (getTHEME_TYPE() == 105) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_0));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 201) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_1));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 202) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_2));
            setBackgroundCenter(false);
        } else if (getTHEME_TYPE() == 206) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_3));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 606) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_4));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 607) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_5));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 608) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_6));
            setBackgroundCenter(false);
        } else if (getTHEME_TYPE() == 609) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_7));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 610) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_8));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 611) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_9));
            setBackgroundCenter(true);
        } else if (getTHEME_TYPE() == 612) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_10));
            setBackgroundCenter(false);
        } else if (getTHEME_TYPE() == 613) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_11));
            setBackgroundCenter(false);
        } else if (getTHEME_TYPE() == 614) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_12));
            setBackgroundCenter(false);
        } else if (getTHEME_TYPE() == 615) {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_13));
            setBackgroundCenter(isHorizontalFadingEdgeEnabled());
        } else {
            setDrawBackgroundImage(BitmapFactory.decodeResource(this.getResources(), R.mipmap.watermark_bg_14));
            setBackgroundCenter(false);
        }

        // The centred x is half the box's width minus half the image's width; a 200-wide image in
        // a 400 box starts at 100.
        if (isBackgroundCenter())
            canvas.drawBitmap(getDrawBackgroundImage(), watermarkRect.width() / 2 - getDrawBackgroundImage().getWidth() / 2, yT - getDrawBackgroundImage().getHeight() - textpadding, bgPaint1);
        else
            canvas.drawBitmap(getDrawBackgroundImage(), 0, yT - getDrawBackgroundImage().getHeight() - textpadding, bgPaint1);

        // The third entry is the centred image's left x, not its width; it is 100 for a 200-wide
        // image in a 400 box.
        int[] arr = new int[]{widthPlace, widthTime, (int) (watermarkRect.width() / 2 - getDrawBackgroundImage().getWidth() / 2)};
        int heightBg = getDrawBackgroundImage().getHeight();
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the two rows, the image height and one textpadding. For example, 35 +
        // 35 + 120 + 7 = 197.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightP + heightT + heightBg + textpadding);
    }

    /**
     * Three-row theme (time, place and remark from top to bottom) over a panel, with the coloured
     * band and centred title above the time row. The remark, place and time paints get a fixed
     * colour here and are not passed through HashUtil.setupPaint. The time can come from the
     * stored timeDate and yearDate, as in drawTheme0.
     */
    public void drawTheme4(Canvas canvas) {
        boolean flag = KeyValueStore.isLocationGranted();
        MMKV kv = KeyValueStore.store;
        String timeDate = kv.decodeString("timeDate", "");
        String yearDate = kv.decodeString("yearDate", "");
        String timeLocation;
        if (flag) {
            if (timeDate.length() != 0 && yearDate.length() != 0)
                timeLocation = HashCodeUtil.join(yearDate, "  ", timeDate);
            else
                timeLocation = getDateText() + "  " + getTimeText();
        } else {
            timeLocation = getDateText() + "  " + getTimeText();
        }

        // bgPaint3 fills the panel under the band. bgPaint1 takes the accent colour for the band.
        bgPaint3.setColor(Color.parseColor("#66ffffff"));
        bgPaint1.setColor(Color.parseColor(App.colorAccent));
        canvas.drawRoundRect(bgRectFTop, 30, 30, bgPaint1); // rounded top band
        canvas.drawRect(bgRectFTop2, bgPaint1); // square off the lower corners of the top band

        // background below the top band
        path.reset();
        path.moveTo(bgRectFTop.left, bgRectFTop.bottom);
        path.lineTo(bgRectFTop.left, watermarkRect.bottom - 30);
        path.cubicTo(bgRectFTop.left, watermarkRect.bottom - 30, bgRectFTop.left, watermarkRect.bottom, bgRectFTop.left + 30, watermarkRect.bottom);
        path.lineTo(bgRectFTop.right - 30, watermarkRect.bottom);
        path.cubicTo(bgRectFTop.right - 30, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom - 30);
        path.lineTo(bgRectFTop.right, bgRectFTop.bottom);
        path.close();
        canvas.drawPath(path, bgPaint3);

        // 备注设置
        otherpaint.setColor(Color.parseColor("#FF000000"));
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String otherText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout3 = new StaticLayout(otherText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthT = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        // The remark's bottom is 15 above the box's bottom.
        float yT = watermarkRect.bottom - 15 - staticLayout3.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yT);
        staticLayout3.draw(canvas);
        canvas.restore();

        //geolocation Address
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0)
            l = mCurrentAddress;
        else
            l = getPlaceText();
        placepaint.setColor(Color.parseColor("#FF000000"));
        placepaint.setTextSize(getTextSize());
        placepaint.setDither(true);
        placepaint.setFilterBitmap(true);
        if (App.switchState2) {
            if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null)
                l = getContext().getString(R.string.permission_not_enabled);
            staticLayout1 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yT - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //第一行设置时间
        timepaint.setColor(Color.parseColor("#FF000000"));
        timepaint.setTextSize(getTextSize());
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        if (App.switchState1) {
            String pa = getContext().getString(R.string.time1) + timeLocation;
            staticLayout2 = new StaticLayout(pa, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthTime = staticLayout2.getWidth();
        int heightTime = staticLayout2.getHeight();
        float yTime = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yTime);
        staticLayout2.draw(canvas);
        canvas.restore();

        int[] arri = new int[]{widthT, widthPlace, widthTime};
        int bgWidth = arri[0];
        for (int i = 1; i < arri.length; i++) {
            if (arri[i] > bgWidth)
                bgWidth = arri[i];
        }

        // The band is placed for the next pass: 80 high with its bottom on the top of the time
        // row.
        bgRectFTop.left = 0;
        bgRectFTop.right = watermarkRect.right;
        bgRectFTop.bottom = yTime;
        bgRectFTop.top = yTime - 80;

        bgRectFTop2.left = 0;
        bgRectFTop2.top = bgRectFTop.top + 30;
        bgRectFTop2.right = bgRectFTop.right;
        bgRectFTop2.bottom = yTime;

        titleRect.left = bgRectFTop.left;
        titleRect.right = bgRectFTop.right;
        titleRect.top = bgRectFTop.top;
        titleRect.bottom = bgRectFTop2.bottom;
        Rect bounds = new Rect();
        HashUtil.setupPaint(this, titlepaint);
        titlepaint.setTextSize(40);
        titlepaint.setDither(true);
        titlepaint.setFilterBitmap(true);
        titlepaint.getTextBounds(getTitleText(), 0, getTitleText().length(), bounds);
        canvas.drawText(getTitleText(), titleRect.centerX() - bounds.width() / 2, titleRect.centerY() + bounds.height() / 2, titlepaint);

        // Reported height is the three rows plus textpadding + 100. For example, 35 * 3 + 7 + 100
        // = 212.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightT + heightP + heightTime + textpadding + 100);
    }

    /**
     * Same layout as drawTheme4, with one more row between the remark and the place: the
     * contractor line, contrator1 plus bottomText. That row has no App switch and is always shown.
     */
    public void drawTheme5(Canvas canvas) {
        boolean flag = KeyValueStore.isLocationGranted();
        MMKV kv = KeyValueStore.store;
        String timeDate = kv.decodeString("timeDate", "");
        String yearDate = kv.decodeString("yearDate", "");
        String timeLocation;
        if (flag) {
            if (timeDate.length() != 0 && yearDate.length() != 0)
                timeLocation = HashCodeUtil.join(yearDate, "  ", timeDate);
            else
                timeLocation = getDateText() + "  " + getTimeText();
        } else {
            timeLocation = getDateText() + "  " + getTimeText();
        }
        bgPaint3.setColor(Color.parseColor("#66ffffff"));
        bgPaint1.setColor(Color.parseColor(App.colorAccent));
        canvas.drawRoundRect(bgRectFTop, 30, 30, bgPaint1); // rounded top band
        canvas.drawRect(bgRectFTop2, bgPaint1); // square off the lower corners of the top band

        // background below the top band
        path.reset();
        path.moveTo(bgRectFTop.left, bgRectFTop.bottom);
        path.lineTo(bgRectFTop.left, watermarkRect.bottom - 30);
        path.cubicTo(bgRectFTop.left, watermarkRect.bottom - 30, bgRectFTop.left, watermarkRect.bottom, bgRectFTop.left + 30, watermarkRect.bottom);
        path.lineTo(bgRectFTop.right - 30, watermarkRect.bottom);
        path.cubicTo(bgRectFTop.right - 30, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom, bgRectFTop.right, watermarkRect.bottom - 30);
        path.lineTo(bgRectFTop.right, bgRectFTop.bottom);
        path.close();
        canvas.drawPath(path, bgPaint3);

        // Remark setting
        otherpaint.setColor(Color.parseColor("#FF000000"));
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String otherText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout3 = new StaticLayout(otherText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthT = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        float yT = watermarkRect.bottom - 15 - staticLayout3.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yT);
        staticLayout3.draw(canvas);
        canvas.restore();

        // Contractor settings
        bottompaint.setColor(Color.parseColor("#FF000000"));
        bottompaint.setTextSize(getTextSize());
        bottompaint.setDither(true);
        bottompaint.setFilterBitmap(true);
        // The contractor row is laid out with bottompaint at the base size, wrapping at the box's
        // width minus 20.
        staticLayout4 = new StaticLayout(getContext().getString(R.string.contrator1) + getBottomText(), bottompaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthB = staticLayout4.getWidth();
        int heightB = staticLayout4.getHeight();
        float yB = yT - staticLayout4.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yB);
        staticLayout4.draw(canvas);
        canvas.restore();

        //geolocation Address
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0)
            l = mCurrentAddress;
        else
            l = getPlaceText();
        placepaint.setColor(Color.parseColor("#FF000000"));
        placepaint.setTextSize(getTextSize());
        placepaint.setDither(true);
        placepaint.setFilterBitmap(true);
        if (App.switchState2) {
            if (getPlaceText().length() == 0 || (getPlaceText().equals("")) || getPlaceText() == null)
                l = getContext().getString(R.string.permission_not_enabled);
            staticLayout1 = new StaticLayout(getContext().getString(R.string.place) + l, placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", placepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yB - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //第一行设置时间
        timepaint.setColor(Color.parseColor("#FF000000"));
        timepaint.setTextSize(getTextSize());
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        if (App.switchState1) {
            String pa = getContext().getString(R.string.time1) + timeLocation;
            staticLayout2 = new StaticLayout(pa, timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout2 = new StaticLayout("", timepaint, (int) (watermarkRect.width() - 20), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthTime = staticLayout2.getWidth();
        int heightTime = staticLayout2.getHeight();
        float yTime = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yTime);
        staticLayout2.draw(canvas);
        canvas.restore();

        int[] arri = new int[]{widthT, widthB, widthPlace, widthTime};
        int bgWidth = arri[0];
        for (int i = 1; i < arri.length; i++) {
            if (arri[i] > bgWidth)
                bgWidth = arri[i];
        }

        // The band moves onto the time row for the next pass, as in drawTheme4.
        bgRectFTop.left = 0;
        bgRectFTop.right = watermarkRect.right;
        bgRectFTop.bottom = yTime;
        bgRectFTop.top = yTime - 80;

        bgRectFTop2.left = 0;
        bgRectFTop2.top = bgRectFTop.top + 30;
        bgRectFTop2.right = bgRectFTop.right;
        bgRectFTop2.bottom = yTime;

        titleRect.left = bgRectFTop.left;
        titleRect.right = bgRectFTop.right;
        titleRect.top = bgRectFTop.top;
        titleRect.bottom = bgRectFTop2.bottom;
        Rect bounds = new Rect();
        HashUtil.setupPaint(this, titlepaint);
        titlepaint.setTextSize(40);
        titlepaint.setDither(true);
        titlepaint.setFilterBitmap(true);
        titlepaint.getTextBounds(getTitleText(), 0, getTitleText().length(), bounds);
        canvas.drawText(getTitleText(), titleRect.centerX() - bounds.width() / 2, titleRect.centerY() + bounds.height() / 2, titlepaint);

        // Reported height is the four rows plus textpadding + 100.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightT + heightB + heightP + heightTime + textpadding + 100);
    }

    /**
     * Theme with a vertical title block on the left and a column to its right. The column holds
     * remark, place, date with weekday, a divider line and a large time, stacked from the bottom.
     * It starts at x = 20 + width6 + 40, where width6 is the text size plus 20, so for size 30 the
     * column begins at x = 110.
     */
    public void drawTheme6(Canvas canvas) {
        // left title
        HashUtil.setupPaint(this, leftmpaint);
        leftmpaint.setDither(true);
        leftmpaint.setFilterBitmap(true);
        leftmpaint.setTextSize(getTextSize()+10);
        leftmpaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        // The first three characters of the title go on separate lines and the rest on a fourth,
        // so "ABCDE" becomes A, B, C and DE. A title shorter than three characters makes charAt
        // throw StringIndexOutOfBoundsException.
        String code =getTitleText().charAt(0) + "\n" + getTitleText().charAt(1) + "\n" + getTitleText().charAt(2) + "\n" + getTitleText().substring(3);
        // The block wraps at the text size plus 20 while its glyphs are 10 larger, so a single
        // character fits on each line and a long fourth line wraps further.
        staticLayout6 = new StaticLayout(code, leftmpaint, getTextSize()+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int width6 = staticLayout6.getWidth();
        int heightH = staticLayout6.getHeight();
        // The block's text bottom is 20 above the box's bottom, and its backdrop grows 20
        // vertically, so the backdrop ends on the box's bottom edge.
        float yH = watermarkRect.bottom  - staticLayout6.getHeight() - 20; // 底部竖向偏移量
        canvas.save();
        Matrix matrix = new Matrix();
        matrix.postTranslate(20, yH);
        canvas.concat(matrix);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect = new RectF();
        rect.set(0, 0, staticLayout6.getWidth(), staticLayout6.getHeight());
        // The backdrop grows 15 sideways and 20 vertically around the title text.
        rect.inset(-15, -20);
        int originalTextColor = leftmpaint.getColor();
        Paint.Style originalPaintStyle = leftmpaint.getStyle();
        //      set our new color and style for the rounded rect
        leftmpaint.setColor(Color.parseColor("#FF5074FF"));
        leftmpaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 8, 8, leftmpaint);
        //      set the text color and style back to original for the next round
        leftmpaint.setColor(originalTextColor);
        leftmpaint.setStyle(originalPaintStyle);
        staticLayout6.draw(canvas);
        canvas.restore();

        //备注文字
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String remarkText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout4 = new StaticLayout(remarkText, otherpaint, (int) watermarkRect.width()-20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width()-20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthRemark = staticLayout4.getWidth();
        int heightRemark = staticLayout4.getHeight();
        float yRemark = watermarkRect.bottom - 10 - staticLayout4.getHeight(); // 底部竖向偏移量
        // Every row in the right column uses this same x, past the title block.
        HashUtil.translateCanvas(canvas, 20 + staticLayout6.getWidth() + 40, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        //geolocation Address
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0) l = mCurrentAddress;
        else {
            l = getPlaceText();
        }
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState2) {
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yRemark - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20+staticLayout6.getWidth() + 40, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        // 日期设置
        HashUtil.setupPaint(this, datepaint);
        datepaint.setTextSize(getTextSize());
        datepaint.setDither(true);
        datepaint.setFilterBitmap(true);
        if (App.switchState1) {
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout2 = new StaticLayout("", datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int widthDate = staticLayout2.getWidth();
        int heightD = staticLayout2.getHeight();
        float yD = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20+staticLayout6.getWidth() + 40, yD);
        staticLayout2.draw(canvas);
        canvas.restore();

        // 分隔线
        int w = (int) Layout.getDesiredWidth(App.getDateString() + "   " + App.getWeekdayName(), datepaint);
        themepaint.setColor(Color.parseColor("#FFFFCE00"));
        themepaint.setStrokeWidth(5);
        themepaint.setStyle(Paint.Style.STROKE);
        themepaint.setDither(true);
        themepaint.setFilterBitmap(true);
        // The empty layout on themepaint only supplies a one-line height for the divider's row.
        // The rows above are spaced as if text were there, and the line is drawn along that row's
        // top.
        staticLayout5 = new StaticLayout("", themepaint, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int width5 = staticLayout5.getWidth();
        int height5 = staticLayout5.getHeight();
        float y5 = yD - staticLayout5.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20+staticLayout6.getWidth() + 40, y5);
        canvas.drawLine(0, 0, w, 0, themepaint);
        staticLayout5.draw(canvas);
        canvas.restore();

        // 时间文字设置
        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        // The time is drawn 60 larger than the base size and left-aligned above the divider.
        timepaint.setTextSize(getTextSize()+60);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        if (App.switchState1) {
            staticLayout3 = new StaticLayout(App.getTimeString(), timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthTime = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        float yT = y5 - staticLayout3.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20+staticLayout6.getWidth() + 40, yT);
        staticLayout3.draw(canvas);
        canvas.restore();

        // Each entry adds width6 so the reported width also covers the left block.
        int[] arr = new int[]{widthRemark + width6, widthPlace + width6, widthDate + width6, width5 + width6, widthTime + width6};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Height is the larger of the right column's total and the left block's height.
        int maxHeight = Math.max(heightRemark + heightP + heightD + height5 + heightT, heightH);
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth + textpadding + 50 :  (int) backgroundWidth + textpadding + 50, maxHeight+textpadding);
    }

    /**
     * Centred theme. Remark, place and date rows are centred in the box width minus 20 at x = 20.
     * Above them, hour and minute boxes sit side by side near the middle, and the title is centred
     * on top.
     */
    public void drawTheme7(Canvas canvas) {
        // 备注
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String remarkText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout4 = new StaticLayout(remarkText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else
            staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        int widthRemark = staticLayout4.getWidth();
        int heightR = staticLayout4.getHeight();
        // The remark's bottom is 10 above the box's bottom.
        float yRemark = watermarkRect.bottom - 10 - staticLayout4.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        //        geolocation Address
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0) l = mCurrentAddress;
        else {
            l = getPlaceText();
        }
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState2) {
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yRemark - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //        日期设置
        HashUtil.setupPaint(this, datepaint);
        datepaint.setTextSize(getTextSize());
        datepaint.setDither(true);
        datepaint.setFilterBitmap(true);
        if (App.switchState1) {
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        } else
            staticLayout2 = new StaticLayout("", datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int widthDate = staticLayout2.getWidth();
        int heightD = staticLayout2.getHeight();
        float yD = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20f, yD);
        staticLayout2.draw(canvas);
        canvas.restore();

        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        timepaint.setTextSize(getTextSize()+60);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        // As in drawTheme10, the hour is the first two characters and the minutes start at index
        // 3. The widths are measured before the switch is checked.
        int hour= (int) Layout.getDesiredWidth(App.getTimeString().substring(0, 2),timepaint);
        if (App.switchState1) {
            String timeText = App.getTimeString().substring(0, 2);
            staticLayout3 = new StaticLayout(timeText, timepaint, hour+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", timepaint, hour+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int width3 = staticLayout3.getWidth();
        int height3 = staticLayout3.getHeight();
        // x3 = (W - 20) / 2 - (hour + 20) / 2 - 40. For W = 400 and an hour 60 wide that gives 190
        // - 40 - 40 = 110.
        float x3 = (watermarkRect.width() - 20) / 2 - (hour + 20f) / 2 - 40;
        float y3 = yD - staticLayout3.getHeight() - textpadding; // 底部竖向偏移量
        canvas.save();
        Matrix matrix3 = new Matrix();
        matrix3.postTranslate(x3, y3);
        canvas.concat(matrix3);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect3 = new RectF();
        rect3.set(0, 0, staticLayout3.getWidth(), staticLayout3.getHeight());
        // A positive inset shrinks each box by 10 at the top and at the bottom.
        rect3.inset(0, 10);
        int originalTextColor3 = timepaint.getColor();
        Paint.Style originalPaintStyle3 = timepaint.getStyle();
        //      set our new color and style for the rounded rect
        timepaint.setColor(Color.parseColor("#883c3c3c"));
        timepaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect3, 8, 8, timepaint);
        //      set the text color and style back to original for the next round
        timepaint.setColor(originalTextColor3);
        timepaint.setStyle(originalPaintStyle3);
        staticLayout3.draw(canvas);
        canvas.restore();

        HashUtil.setupPaint(this, timepaint2);
        timepaint2.setDither(true);
        timepaint2.setFilterBitmap(true);
        timepaint2.setTextSize(getTextSize()+60);
        timepaint2.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        int minute= (int) Layout.getDesiredWidth(App.getTimeString().substring(3),timepaint2);
        if (App.switchState1) {
            String timeText = App.getTimeString().substring(3);
            staticLayout6 = new StaticLayout(timeText, timepaint2, minute+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout6 = new StaticLayout("", timepaint2, minute+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int width6 = staticLayout6.getWidth();
        float y6 = yD - staticLayout6.getHeight() - textpadding; // 底部竖向偏移量
        canvas.save();
        Matrix matrix6 = new Matrix();
        // The minute box starts at x3 + hour + 30, which is 10 past the hour box's right edge.
        matrix6.postTranslate(x3+hour+30, y6);
        canvas.concat(matrix6);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect6 = new RectF();
        rect6.set(0, 0, staticLayout6.getWidth(), staticLayout6.getHeight());
        rect6.inset(0, 10);
        int originalTextColor6 = timepaint2.getColor();
        Paint.Style originalPaintStyle6 = timepaint2.getStyle();
        //      set our new color and style for the rounded rect
        timepaint2.setColor(Color.parseColor("#883c3c3c"));
        timepaint2.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect6, 8, 8, timepaint2);
        //      set the text color and style back to original for the next round
        timepaint2.setColor(originalTextColor6);
        timepaint2.setStyle(originalPaintStyle6);
        staticLayout6.draw(canvas);
        canvas.restore();

        // 标题
        HashUtil.setupPaint(this, titlepaint);
        titlepaint.setTextSize(getTextSize()+10);
        titlepaint.setDither(true);
        titlepaint.setFilterBitmap(true);
        staticLayout5 = new StaticLayout(getTitleText(), titlepaint, (int) watermarkRect.width()-20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false);
        int titleWidth = staticLayout5.getWidth();
        int heightT = staticLayout5.getHeight();
        // The title stacks on the hour row's y. The minute row is placed separately, so only the
        // hour height counts here.
        float yT = y3 - staticLayout5.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 20,yT);
        staticLayout5.draw(canvas);
        canvas.restore();

        // The time pair counts as both boxes plus 10 between them.
        int[] arr = new int[]{widthRemark, widthPlace, widthDate, width3 + width6 + 10, titleWidth};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the remark, place, date, hour and title rows plus textpadding + 20.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightR + heightP + heightD + height3 + heightT + textpadding + 20);
    }

    /**
     * Left-aligned theme at x = 30. From bottom to top it draws remark, coordinates, place, date
     * with weekday, a divider and a large time.
     */
    public void drawTheme8(Canvas canvas) {
        // 备注
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String remarkText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout4 = new StaticLayout(remarkText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthRemark = staticLayout4.getWidth();
        int heightRemark = staticLayout4.getHeight();
        // The remark's bottom is 10 above the box's bottom.
        float yRemark = watermarkRect.bottom - 10 - staticLayout4.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        // 经纬度
        HashUtil.setupPaint(this, timepaint2);
        timepaint2.setTextSize(getTextSize());
        timepaint2.setDither(true);
        timepaint2.setFilterBitmap(true);
        if (App.switchState3) {
            String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
            staticLayout6 = new StaticLayout(latlongText, timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout6 = new StaticLayout("", timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthL = staticLayout6.getWidth();
        int heightL = staticLayout6.getHeight();
        float yL = yRemark - staticLayout6.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yL);
        staticLayout6.draw(canvas);
        canvas.restore();

        //        geolocation Address
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0) l = mCurrentAddress;
        else {
            l = getPlaceText();
        }
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        if (App.switchState2) {
            staticLayout1 = new StaticLayout(l, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yL - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //        日期设置
        HashUtil.setupPaint(this, datepaint);
        datepaint.setTextSize(getTextSize());
        datepaint.setDither(true);
        datepaint.setFilterBitmap(true);
        if (App.switchState1) {
            String dateTimeString = App.getDateString() + "   " + App.getWeekdayName();
            staticLayout2 = new StaticLayout(dateTimeString, datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout2 = new StaticLayout("", datepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int widthDate = staticLayout2.getWidth();
        int heightD = staticLayout2.getHeight();
        float yD = yP - staticLayout2.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yD);
        staticLayout2.draw(canvas);
        canvas.restore();

        // 分隔线
        int w = (int) Layout.getDesiredWidth(App.getDateString() + "   " + App.getWeekdayName(), datepaint);
        themepaint.setColor(Color.parseColor("#FF5074FF"));
        themepaint.setStrokeWidth(5);
        themepaint.setStyle(Paint.Style.STROKE);
        themepaint.setDither(true);
        themepaint.setFilterBitmap(true);
        staticLayout5 = new StaticLayout("", themepaint, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int width5 = staticLayout5.getWidth();
        int height5 = staticLayout5.getHeight();
        float y5 = yD - staticLayout5.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, y5);
        canvas.drawLine(0, 0, w, 0, themepaint);
        staticLayout5.draw(canvas);
        canvas.restore();

        // 时分文字设置
        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        // The time is 60 larger than the base size and is not boxed in this theme.
        timepaint.setTextSize(getTextSize()+60);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        if (App.switchState1) {
            staticLayout3 = new StaticLayout(App.getTimeString(), timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", timepaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthTime = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        float yT = y5 - staticLayout3.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yT);
        staticLayout3.draw(canvas);
        canvas.restore();

        // All entries except width5 are wrap widths, so the maximum is usually the box's width
        // minus 20.
        int[] arr = new int[]{widthRemark, widthL, widthPlace, widthDate, width5, widthTime};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Reported height is the six row heights plus textpadding + 20.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth : (int) backgroundWidth, heightRemark+heightL+heightP+heightD+height5+heightT+textpadding+20);
    }

    /**
     * Theme with remark, coordinates and a prefixed address row, topped by a boxed time with the
     * weekday beside it on the same line. The time's box is filled with a fixed colour and shrunk
     * by 5 vertically; the weekday has no box.
     */
    public void drawTheme9(Canvas canvas) {
        // 备注
        HashUtil.setupPaint(this, otherpaint);
        otherpaint.setTextSize(getTextSize());
        otherpaint.setDither(true);
        otherpaint.setFilterBitmap(true);
        if (App.switchState4) {
            String label = App.label;
            String remarkText = label != null && !label.equals("") ? getOtherText1() : getContext().getString(R.string.remark1) + getOtherText1();
            staticLayout4 = new StaticLayout(remarkText, otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else
            staticLayout4 = new StaticLayout("", otherpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int widthRemark = staticLayout4.getWidth();
        int heightRemark = staticLayout4.getHeight();
        float yRemark = watermarkRect.bottom - 10 - staticLayout4.getHeight(); // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yRemark);
        staticLayout4.draw(canvas);
        canvas.restore();

        // 经纬度
        HashUtil.setupPaint(this, timepaint2);
        timepaint2.setTextSize(getTextSize());
        timepaint2.setDither(true);
        timepaint2.setFilterBitmap(true);
        if (App.switchState3) {
            String latlongText = getContext().getString(R.string.lat_long1) + getLocationText();
            staticLayout6 = new StaticLayout(latlongText, timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout6 = new StaticLayout("", timepaint2, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthL = staticLayout6.getWidth();
        int heightL = staticLayout6.getHeight();
        float yL = yRemark - staticLayout6.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yL);
        staticLayout6.draw(canvas);
        canvas.restore();

        //        geolocation Address
        HashUtil.setupPaint(this, locationpaint);
        locationpaint.setTextSize(getTextSize());
        locationpaint.setDither(true);
        locationpaint.setFilterBitmap(true);
        boolean flag = KeyValueStore.isLocationGranted();
        String mCurrentAddress = KeyValueStore.getCachedPlace();
        String l;
        if (flag && mCurrentAddress.length() != 0) l = mCurrentAddress;
        else {
            l = getPlaceText();
        }
        if (App.switchState2) {
            String latlongText = getContext().getString(R.string.address_prefix) + l;
            staticLayout1 = new StaticLayout(latlongText, locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        } else
            staticLayout1 = new StaticLayout("", locationpaint, (int) watermarkRect.width() - 20, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int widthPlace = staticLayout1.getWidth();
        int heightP = staticLayout1.getHeight();
        float yP = yL - staticLayout1.getHeight() - textpadding; // 底部竖向偏移量
        HashUtil.translateCanvas(canvas, 30f, yP);
        staticLayout1.draw(canvas);
        canvas.restore();

        //第一行设置时间
        HashUtil.setupPaint(this, timepaint);
        timepaint.setDither(true);
        timepaint.setFilterBitmap(true);
        timepaint.setTextSize(getTextSize()+30);
        timepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        //圆角矩形设置
        int mTime = (int) Layout.getDesiredWidth(App.getTimeString(), timepaint);
        if (App.switchState1) {
            String timeText = App.getTimeString();
            staticLayout3 = new StaticLayout(timeText, timepaint, mTime+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout3 = new StaticLayout("", timepaint, mTime+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int widthT = staticLayout3.getWidth();
        int heightT = staticLayout3.getHeight();
        // The time row is placed 10 beyond the usual gap above the address.
        float yT = yP - staticLayout3.getHeight() - textpadding - 10; // 底部竖向偏移量
        canvas.save();
        Matrix matrix3 = new Matrix();
        matrix3.postTranslate(30, yT);
        canvas.concat(matrix3);
        //      set the rounded rec color and get the original color of text for replacement later
        RectF rect3 = new RectF();
        rect3.set(0, 0, staticLayout3.getWidth(), staticLayout3.getHeight());
        // A positive inset shrinks the box by 5 at the top and at the bottom.
        rect3.inset(0, 5);
        int originalTextColor3 = timepaint.getColor();
        Paint.Style originalPaintStyle3 = timepaint.getStyle();
        //      set our new color and style for the rounded rect
        timepaint.setColor(Color.parseColor("#FF5074FF"));
        timepaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect3, 8, 8, timepaint);
        //      set the text color and style back to original for the next round
        timepaint.setColor(originalTextColor3);
        timepaint.setStyle(originalPaintStyle3);
        staticLayout3.draw(canvas);
        canvas.restore();

        HashUtil.setupPaint(this, placepaint);
        placepaint.setDither(true);
        placepaint.setFilterBitmap(true);
        placepaint.setTextSize(getTextSize()+30);
        placepaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        // placepaint is borrowed at 30 above the base size for the weekday, after the address row
        // has already used it.
        int week= (int) Layout.getDesiredWidth(App.getWeekdayName(),placepaint);
        if (App.switchState1) {
            String timeText = App.getWeekdayName();
            staticLayout5 = new StaticLayout(timeText, placepaint, week+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        } else
            staticLayout5 = new StaticLayout("", placepaint, week+20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        int width5 = staticLayout5.getWidth();
        int height5 = staticLayout5.getHeight();
        // This uses the time layout's height, not the weekday's, and 12 instead of 10, so the
        // weekday sits on the time row 2 pixels higher.
        float y5 = yP - staticLayout3.getHeight() - textpadding - 12; // 底部竖向偏移量
        canvas.save();
        Matrix matrix5 = new Matrix();
        // x = mTime + 50. The time box starts at 30 and is mTime + 20 wide, so the weekday's
        // layout begins exactly at its right edge.
        matrix5.postTranslate(mTime+30+20, y5);
        canvas.concat(matrix5);
        staticLayout5.draw(canvas);
        canvas.restore();

        int[] arr = new int[]{widthRemark, widthL, widthPlace, widthT+width5+20};
        int bgWidth = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > bgWidth)
                bgWidth = arr[i];
        }
        // Width adds textpadding in both cases. Height counts the taller of the time and weekday
        // layouts.
        setBackgroundSize(bgWidth > backgroundWidth ? bgWidth+textpadding : (int) backgroundWidth+textpadding, heightRemark+heightL+heightP+Math.max(heightT, height5)+textpadding+30);
    }

    /**
     * Plain accessors for the text fields. onDraw overwrites most of these fields at the start of
     * every pass.
     */
    public String getPlaceText() {
        return placeText;
    }

    public void setPlaceText(String placeText) {
        this.placeText = placeText;
    }

    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Read by every theme for row sizes and by onDraw to derive textpadding.
     */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isTheme() {
        return theme;
    }

    public void setTheme(boolean theme) {
        this.theme = theme;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getOtherText1() {
        return otherText1;
    }

    public void setOtherText1(String otherText1) {
        this.otherText1 = otherText1;
    }

    /**
     * drawTheme1 treats a null value here as missing and shows not_added instead.
     */
    public String getOtherText2() {
        return otherText2;
    }

    public void setOtherText2(String otherText2) {
        this.otherText2 = otherText2;
    }

    public String getOtherText3() {
        return otherText3;
    }

    public void setOtherText3(String otherText3) {
        this.otherText3 = otherText3;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * drawTheme3 replaces this bitmap with a newly decoded resource on each of its passes.
     */
    public Bitmap getDrawBackgroundImage() {
        return backgroundBitmap;
    }

    public void setDrawBackgroundImage(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public boolean isBackgroundCenter() {
        return backgroundCenter;
    }

    public void setBackgroundCenter(boolean backgroundCenter) {
        this.backgroundCenter = backgroundCenter;
    }

    /**
     * Both theme selectors are set by onDraw from App before any theme method runs.
     */
    public int getTHEME_TYPE() {
        return THEME_TYPE;
    }

    public void setTHEME_TYPE(int THEME_TYPE) {
        this.THEME_TYPE = THEME_TYPE;
    }

    public int getTHEME_STYLE() {
        return THEME_STYLE;
    }

    public void setTHEME_STYLE(int THEME_STYLE) {
        this.THEME_STYLE = THEME_STYLE;
    }

    /**
     * Runs on every frame. It rebuilds watermarkRect, reloads all content from App and the stores,
     * applies the chosen typeface, clamps the drag offset, and draws the theme chosen by
     * THEME_STYLE on a canvas shifted by offsetPointF.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // watermarkRect is built from backgroundWidth before backgroundWidth is recomputed, so a
        // change in App.sessionCount shows on the following pass.
        watermarkRect = new RectF(0, getHeight() - backgroundHeight, backgroundWidth, getHeight());
        backgroundWidth = App.sessionCount * 500 / 100 + 300;
        // Asking for another draw from inside onDraw keeps the view redrawing while it is shown.
        // This is how time changes, App value changes and drag moves appear without any other
        // invalidate call.
        this.invalidate();

        setTHEME_TYPE(App.channelId);
        setTHEME_STYLE(App.configVersion);
        // Appending an empty string leaves the text unchanged. App.getTimeString() and
        // App.getDateString() must not return null, or concat throws NullPointerException.
        setTimeText(App.getTimeString().concat(""));
        setDateText(App.getDateString().concat(""));
        String addressUI;
        MMKV kv = HistoryBeanStore.getStore();
        // decodeString returns "" when the key is absent.
        String address = kv.decodeString("address", "");

        // String.valueOf turns a null into the text null, which takes the second branch. With no
        // stored address, place and coordinates come from one set of App fields, the coordinates
        // reading as the first value, E, a comma, the second value and N. With a stored address
        // they come from another set.
        if(String.valueOf(address).equals("")){
            // Prefixing "" means a null App field becomes the text null instead of leaving
            // placeText null.
            addressUI = "" + App.cachedSession;
            setPlaceText(addressUI);
            String lat_long = App.cachedToken + " E , " + App.cachedUserId + " N";
            setLocationText(lat_long);
        } else{
            addressUI = "" + App.cachedRemoteConfig;
            setPlaceText(addressUI);
            String latlongText = App.cachedLocale + " , " + App.cachedGrade;
            setLocationText(latlongText);
        }
        setTextColor("" + App.colorText);
        setThemeColor("" + App.colorBackground);
        setTextSize(App.pendingCount * 20 / 100 + 20);
        // textpadding must be derived after setTextSize so it follows the new size.
        textpadding = getTextSize() / 4;
        setTheme(App.debugMode);
        setTitleText(App.deviceId);
        setBottomText(App.deviceToken);

        String label = App.label;
        // A null label is replaced by a fixed placeholder string, while an empty label is kept.
        // The themes then add the remark1 prefix to either of those.
        String remarkText = label == null ? "点击水印编辑备注" : label;
        setOtherText1(remarkText);
        // If App.cachedName is null, drawTheme1 shows not_added in place of this text.
        setOtherText2(App.cachedName);
        setBottomText(App.deviceToken);

        Typeface typeface;
        // 0 keeps the default typeface (null), 1 gives bold, 2 gives italic, and any other value,
        // negative ones included, gives bold italic, all on sans serif.
        int position = App.selectedTab;
        if (position == 0) {
            typeface = null;
        } else if(position == 1){
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        } else if(position == 2){
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        }
        // The typeface is applied to eight paints; timepaint2, timepaint3 and leftmpaint keep the
        // typeface they have.
        otherpaint.setTypeface(typeface);
        locationpaint.setTypeface(typeface);
        placepaint.setTypeface(typeface);
        timepaint.setTypeface(typeface);
        themepaint.setTypeface(typeface);
        titlepaint.setTypeface(typeface);
        bottompaint.setTypeface(typeface);
        datepaint.setTypeface(typeface);

        // Paired with the restore at the end, so the drag translation does not leak to anything
        // drawn after this view.
        canvas.save();
        // 保证水印不超过边界
        if (offsetPointF.x <= 0) {
            offsetPointF.x = 1;
        } else if (offsetPointF.x >= getWidth() - actualWidth) {
            offsetPointF.x = getWidth() - actualWidth - 1;
        }
        // y is a negative shift up from the bottom edge, where watermarkRect sits. It is kept
        // inside -(getHeight() - actualHeight) and 0. With a 1920-high view and a reported height
        // of 300, -1700 becomes -1619.
        if (offsetPointF.y >= 0) {
            offsetPointF.y = -1;
        } else if (offsetPointF.y <= -(getHeight() - actualHeight)) {
            offsetPointF.y = -(getHeight() - actualHeight) + 1;
        }
        // 首次 绘制水印不跑到边界
        if (firstDraw) {
            // This runs after the clamp, so the first frame puts the overlay at (20, -20) whatever
            // the clamp did. Later frames keep the dragged offset.
            firstDraw = false;
            offsetPointF.x = 20;
            offsetPointF.y = -20;
        }
        // Every theme draws relative to watermarkRect, so this one translation moves the whole
        // overlay.
        canvas.translate(offsetPointF.x, offsetPointF.y);
        // THEME_STYLE values map to methods out of numeric order: 1 to drawTheme0, 2 to
        // drawTheme3, 4 to drawTheme1, 7 to drawTheme4, 8 to drawTheme5, 9 to drawTheme6, 91 to
        // drawTheme7, 10 to drawTheme8, 11 to drawTheme9, 12 to drawTheme10, 13 to drawTheme11,
        // and anything else to drawTheme2.
        if(getTHEME_STYLE() == 1){
            drawTheme0(canvas);
        } else if (getTHEME_STYLE() == 2) {
            drawTheme3(canvas);
        } else if (getTHEME_STYLE() == 4) {
            drawTheme1(canvas);
        } else if (getTHEME_STYLE() == 7) {
            drawTheme4(canvas);
        } else if (getTHEME_STYLE() == 8) {
            drawTheme5(canvas);
        } else if (getTHEME_STYLE() == 9) {
            drawTheme6(canvas);
        } else if (getTHEME_STYLE() == 91) {
            drawTheme7(canvas);
        } else if (getTHEME_STYLE() == 10) {
            drawTheme8(canvas);
        } else if (getTHEME_STYLE() == 11) {
            drawTheme9(canvas);
        } else if (getTHEME_STYLE() == 12) {
            drawTheme10(canvas);
        } else if (getTHEME_STYLE() == 13) {
            drawTheme11(canvas);
        } else {
            drawTheme2(canvas);
        }
        canvas.restore();
    }

    /**
     * Rebuilds all paints and titleRect on every layout pass, so paint settings left over from
     * earlier draws are dropped. onDraw depends on these objects and needs this method to have run
     * at least once.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the text size current at layout time. onDraw sets a new size later and recomputes
        // textpadding from it.
        textpadding = getTextSize() / 4;
        // A new titleRect replaces the one the band themes positioned. It stays empty until one of
        // those themes fills it again.
        titleRect = new RectF();
        otherpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        locationpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        placepaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timepaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timepaint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timepaint3 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        themepaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlepaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bottompaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        datepaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        leftmpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bgPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint1.setAntiAlias(true);
        bgPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint2.setAntiAlias(true);
        bgPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint3.setAntiAlias(true);
        // Sized from whichever background image is current when layout runs.
        imageRect = new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
    }

    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell a tap from a drag.
     */
    private long time = 0;

    private float touchDownX = 0, touchDownY = 0; // Mark coordinates at the time the finger is pressed

    /**
     * Last pointer position seen, so each move applies only the distance since the previous event.
     */
    private PointF touchPointF = new PointF();  // handle touch coordinates
    /**
     * Drag offset applied to the canvas in onDraw. x is the overlay's left edge; y is a negative
     * shift up from the view's bottom.
     */
    private PointF offsetPointF = new PointF();  // handle positional offsets

    /**
     * Makes the first onDraw place the overlay at a fixed start offset.
     */
    private boolean firstDraw = true;

    /**
     * Each theme calls this at the end of its draw. The size is used only to clamp the drag
     * offset, in the next onDraw and in onTouchEvent, and does not resize watermarkRect.
     */
    public void setBackgroundSize(int actualWidth, int actualHeight) {
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
    }

    /**
     * Returns true for every event, so the view keeps receiving the rest of the gesture after
     * ACTION_DOWN. Other actions, such as ACTION_CANCEL, are consumed without effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xx;
        float yy;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // a short tap without movement counts as a click
                if (System.currentTimeMillis() - time < 200 && Math.hypot(event.getY() - touchDownY, event.getX() - touchDownX) < 10) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Seeds the previous point so the first move's delta is measured from the press.
                touchPointF.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                xx = event.getX();
                yy = event.getY();
                // Deltas are taken from the previous event, not from the press point.
                float dx = xx - touchPointF.x;
                float dy = yy - touchPointF.y;
                touchPointF.set(xx, yy);
                // 保证水印不超过边界
                if (offsetPointF.x <= 0) {
                    offsetPointF.x = 1;
                } else if (offsetPointF.x >= getWidth() - actualWidth) {
                    offsetPointF.x = getWidth() - actualWidth - 1;
                } else {
                    offsetPointF.x += dx;
                }
                if (offsetPointF.y >= 0) {
                    offsetPointF.y = -1;
                } else if (offsetPointF.y <= -(getHeight() - actualHeight)) {
                    offsetPointF.y = -(getHeight() - actualHeight) + 1;
                } else {
                    offsetPointF.y += dy;
                }
                break;
        }

        return true;
    }

    /**
     * Delegates to View, which runs any registered click listener and reports the click for
     * accessibility. onTouchEvent calls it for taps.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
