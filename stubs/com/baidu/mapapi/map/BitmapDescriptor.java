/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: an icon from the
 * app's resources, decoded when the map first draws it. Only the members the app calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Bitmap bitmap(Context context) {
        if (bitmap == null && !recycled) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }

    public void recycle() {
        recycled = true;
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
