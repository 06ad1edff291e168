/* Stand-in for the Baidu map SDK (com.baidu.mapapi): an icon at a point of a BaiduMap. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final MarkerOptions options;
    LatLng position;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.changed();
    }
}
