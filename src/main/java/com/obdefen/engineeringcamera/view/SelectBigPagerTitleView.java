/*
 * A pager title that is centered, kept to one line with an ellipsis at the end, and padded 10 dp
 * on each side. Its text grows from 16 sp to 18 sp when selected.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelectBigPagerTitleView extends SimplePagerTitleView {
    public SelectBigPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDeselected(int i, int i1) {
        setTextSize(16);
    }

    @Override
    public void onSelected(int i, int i1) {
        // The index arguments are ignored; only the text size changes.
        setTextSize(18);
    }
}
