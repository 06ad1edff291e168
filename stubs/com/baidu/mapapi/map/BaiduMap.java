/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. A plain map model
 * that its MapView draws: the status (centre, zoom), the overlays and the user's position, and the
 * click listeners the view calls. No tiles: the map shows no streets. Only the members the app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus status = new MapStatus.Builder().build();
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration =
            new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
    boolean myLocationEnabled;
    OnMyLocationClickListener onMyLocationClickListener;
    OnMarkerClickListener onMarkerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** No animation in the stand-in: the map moves at once. */
    public void animateMapStatus(MapStatus update) {
        status = update;
        changed();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        changed();
        return overlay;
    }

    /** Removes every overlay (the user's position stays). */
    public void clear() {
        overlays.clear();
        changed();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        changed();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Pixels per degree at the current zoom (256-pixel world at level 0). */
    double scale() {
        return 256 * Math.pow(2, status.zoom) / 360.0;
    }

    float x(LatLng p, int width) {
        return (float) (width / 2.0 + (p.longitude - status.target.longitude) * scale());
    }

    float y(LatLng p, int height) {
        return (float) (height / 2.0 - (p.latitude - status.target.latitude) * scale());
    }

    void changed() {
        view.invalidate();
    }
}
