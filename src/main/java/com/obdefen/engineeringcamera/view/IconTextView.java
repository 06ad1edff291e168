/*
 * A text view whose left icon is always drawn at a size read from the iconWidth and iconHeight
 * attributes. init reads those sizes, and both setLeftIcon and verifyDrawable force a compound
 * drawable back to that size.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdefen.engineeringcamera.R;

public class IconTextView extends AppCompatTextView {
    private int mIconWidth;
    private int mIconHeight;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconTextView(Context context) {
        // init is not called here, so both sizes stay 0 and any icon gets empty bounds.
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconTextView, 0, 0);
        try {
            // A missing attribute gives 0.
            mIconWidth = ta.getDimensionPixelSize(R.styleable.IconTextView_iconWidth, 0);
            mIconHeight = ta.getDimensionPixelSize(R.styleable.IconTextView_iconHeight, 0);
        } finally {
            ta.recycle();
        }
    }

    /**
     * 在左边动态设置icon
     */
    public void setLeftIcon(Drawable drawable) {
        // The drawable is sized here to the icon size before it is set.
        if (drawable != null) {
            drawable.setBounds(0, 0, mIconWidth, mIconHeight);
        }
        // setCompoundDrawables uses the bounds as given, which is why they are set first. This
        // call also clears the top, right and bottom slots, and passing null removes the left icon
        // as well.
        setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public boolean verifyDrawable(Drawable dr) {
        // The parent's result is kept; each compound drawable match gets its
        // bounds reset to the icon size.
        boolean verified = super.verifyDrawable(dr);
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d == dr) {
                dr.setBounds(0, 0, mIconWidth, mIconHeight);
                // Returning true marks the drawable as belonging to this view, so invalidations
                // from it cause a redraw.
                return true;
            }
        }

        return verified;
    }

}
