/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a point in
 * degrees. Only the members the app calls.
 */
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
