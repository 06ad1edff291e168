/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. It hands the
 * work on to Android's LocationManager: start() delivers the last known fix and then the updates of
 * the GPS (when the option opens it) and network providers to the registered listeners, on the main
 * thread. Coordinates are the provider's, not converted to Baidu's frames. Without a location
 * permission nothing is delivered. Only the members the app calls.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean privacyAgreed;

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** As the SDK, refuses to start before the user agreed to the privacy policy. */
    public LocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("setAgreePrivacy(true) must be called before a LocationClient is created");
        }
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agreed) {
        privacyAgreed = agreed;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started || manager == null) return;
        started = true;
        try {
            List<String> providers = new ArrayList<>();
            if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
            Location last = null;
            for (String provider : providers) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0f, updates, Looper.getMainLooper());
            }
            if (last != null) deliver(last);
        } catch (SecurityException e) {
            started = false; // no location permission: nothing to deliver
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getBearing());
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        if (option.scanSpan < 1000) stop();
    }
}
