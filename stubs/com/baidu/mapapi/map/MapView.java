/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain view that
 * draws its BaiduMap on a flat background (no tiles): the markers' icons, and the user's position
 * as a dot in its accuracy circle. A tap on a marker or on the dot calls the map's listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 24 * getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, as is onPause, unlike the SDK's MapView, which pauses and resumes its
     * map rendering here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        MyLocationData me = map.myLocationData;
        if (map.myLocationEnabled && me != null) {
            LatLng p = new LatLng(me.latitude, me.longitude);
            float x = map.x(p, w), y = map.y(p, h);
            // A degree counts as about 111,320 metres on a flat grid here, not on the Mercator
            // projection the SDK draws with, so the circle keeps its equator size at any latitude.
            float r = (float) (me.accuracy / 111_320.0 * map.scale());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationConfiguration.accuracyCircleFillColor);
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(map.myLocationConfiguration.accuracyCircleStrokeColor);
            canvas.drawCircle(x, y, r, paint);
            Bitmap icon = map.myLocationConfiguration.customMarker == null ? null
                    : map.myLocationConfiguration.customMarker.bitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x1E, 0x90, 0xFF));
                canvas.drawCircle(x, y, touchSlop / 3, paint);
            }
        }
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            float x = map.x(marker.position, w), y = map.y(marker.position, h) - marker.options.yOffset;
            Bitmap icon = marker.options.icon.bitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, touchSlop / 2, paint);
            }
        }
    }

    /**
     * Only taps are handled, unlike the SDK's MapView, where dragging and pinching move and zoom
     * the map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int w = getWidth(), h = getHeight();
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                Overlay overlay = map.overlays.get(i);
                if (overlay instanceof Marker && map.onMarkerClickListener != null
                        && near(event, map.x(((Marker) overlay).position, w), map.y(((Marker) overlay).position, h))
                        && map.onMarkerClickListener.onMarkerClick((Marker) overlay)) {
                    return true;
                }
            }
            MyLocationData me = map.myLocationData;
            if (me != null && map.myLocationEnabled && map.onMyLocationClickListener != null) {
                LatLng p = new LatLng(me.latitude, me.longitude);
                if (near(event, map.x(p, w), map.y(p, h)) && map.onMyLocationClickListener.onMyLocationClick()) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean near(MotionEvent event, float x, float y) {
        return Math.abs(event.getX() - x) <= touchSlop && Math.abs(event.getY() - y) <= touchSlop;
    }
}
