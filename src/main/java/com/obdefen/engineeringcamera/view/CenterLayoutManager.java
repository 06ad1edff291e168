/*
 * Scrolls a RecyclerView so that a chosen item comes to rest centered in the list, not merely
 * visible at an edge. Each smoothScrollToPosition call builds a new CenterSmoothScroller that
 * carries the listener stored at that moment, then starts it. The scroller works out the centering
 * offset, sets a slower pace, and reports start and stop to the listener. The int-only overload
 * uses the RecyclerView passed to bindRecyclerView, so bindRecyclerView must be called first.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Used only by the single-argument smoothScrollToPosition, and null until bindRecyclerView is
     * called.
     */
    private RecyclerView recyclerView;
    private OnSmoothScrollerListener onSmoothScrollerListener;

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnSmoothScrollerListener(OnSmoothScrollerListener onSmoothScrollerListener) {
        this.onSmoothScrollerListener = onSmoothScrollerListener;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The listener is read at this point, so changing it later does not affect a scroll that
        // is already running.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), onSmoothScrollerListener);
        //设置滚动的位置
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void smoothScrollToPosition(int position) {
        // A blank State is enough here because the overridden method above never reads its state
        // argument.
        smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        private OnSmoothScrollerListener onSmoothScrollerListener;

        public CenterSmoothScroller(Context context, OnSmoothScrollerListener onSmoothScrollerListener) {
            super(context);
            this.onSmoothScrollerListener = onSmoothScrollerListener;
        }

        //Item布局总宽度一半-RecyclerView总宽度一半=居中还需要滚动的距离
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The offset is the box center minus the item center. With box 0..1000 and item
            // 700..900 the result is 500 - 800 = -300, so the content moves 300 px toward the
            // start. snapPreference is ignored.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel. At 480 dpi it is about 0.21 ms, so a 1000 px scroll
            // takes roughly 208 ms.
            return 100F / displayMetrics.densityDpi;
        }

        @Override
        public void onStart() {
            if (onSmoothScrollerListener != null) {
                onSmoothScrollerListener.onStart();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (onSmoothScrollerListener != null) {
                onSmoothScrollerListener.onStop();
            }
        }
    }

    /**
     * 监听滚动到指定位置过程
     */
    public interface OnSmoothScrollerListener {
        void onStart();

        void onStop();
    }
}
