/* Stand-in for the Baidu map SDK (com.baidu.mapapi): makes map icons. */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Needs no context: the icon is decoded when a map draws it. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
