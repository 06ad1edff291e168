/*
 * Draws a row of page dots sized by the view's height and kept in step with a ViewPager. The
 * constructor reads the gap and the two colours from XML. addViewPager takes the page count and
 * the current page, and a page listener then moves the highlight. onMeasure sizes the row from the
 * count, and onDraw paints one circle per page.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obdefen.engineeringcamera.R;

/**
 * Page dots under a ViewPager (attributes of the Point styleable): one dot per page, spaced by
 * Padding, the current page's in selectColor and the others in nonSelectColor.
 */
public class PointIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final int selectColor;
    private final int nonSelectColor;
    private int count;
    private int selected;

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Point);
        // With no Padding attribute the gap is 8dp in pixels, e.g. 16px at density 2.
        padding = a.getDimension(R.styleable.Point_Padding, 8 * getResources().getDisplayMetrics().density);
        selectColor = a.getColor(R.styleable.Point_selectColor, Color.DKGRAY);
        nonSelectColor = a.getColor(R.styleable.Point_nonSelectColor, Color.LTGRAY);
        a.recycle();
    }

    /** Shows one dot per page of the pager's adapter and follows its current page. */
    public void addViewPager(@NonNull ViewPager viewPager) {
        // Without an adapter no dots are drawn. The count is read only here, so it stays fixed at
        // this call.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        // The width depends on count, so the view must be measured again, not just redrawn.
        requestLayout();
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = Math.max(1, MeasureSpec.getSize(heightMeasureSpec));
        // Each dot is as wide as the view is high, with one gap between each pair: 3 pages, height
        // 12px and padding 8px give 3*12 + 2*8 = 52px.
        int width = (int) (count * diameter + Math.max(0, count - 1) * padding);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectColor : nonSelectColor);
            // Centres sit one diameter plus the gap apart: with r = 6 and padding 8 they fall at
            // 6, 26 and 46.
            canvas.drawCircle(r + i * (2 * r + padding), r, r, paint);
        }
    }
}
