/*
 * A RecyclerView that keeps touch events away from its parent unless the gesture is clearly a
 * horizontal swipe. On down it records the start point and blocks parent interception; each move
 * is then compared against that point.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private float x1;
    private float x2;
    private float y1;
    private float y2;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                y2 = ev.getY();
                // Moving from (100,100) to (170,120) gives dx 70 > 50 and dy 20 < 50, so the
                // parent may take the gesture. A move with dy of 50 or more, or dx of 50 or less,
                // stays with this view.
                if ((Math.abs(x1 - x2) > 50) && Math.abs(y1 - y2) < 50) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
