/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves. It hands
 * the search on to Android's Geocoder ("<keyword> <city>", at most 10 places) and gives the result
 * to the listener on the main thread: null suggestions when the Geocoder is absent, fails or finds
 * nothing. Only the members the app calls.
 */
package com.baidu.mapapi.search.sug;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** False when the search could not be sent (no context, no Geocoder, or destroyed). */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        Context context = application();
        if (destroyed || context == null || !Geocoder.isPresent()) return false;
        String name = (option.keyword + " " + option.city).trim();
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 10, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    post(addresses);
                }

                @Override
                public void onError(String message) {
                    post(null);
                }
            });
        } else {
            new Thread(() -> {
                try {
                    post(geocoder.getFromLocationName(name, 10));
                } catch (Exception e) {
                    post(null);
                }
            }, "SuggestionSearch").start();
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void post(List<Address> addresses) {
        List<SuggestionResult.SuggestionInfo> found = null;
        if (addresses != null && !addresses.isEmpty()) {
            found = new ArrayList<>();
            for (Address a : addresses) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
                info.city = a.getLocality();
                info.district = a.getSubLocality();
                info.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                if (a.hasLatitude() && a.hasLongitude()) info.pt = new LatLng(a.getLatitude(), a.getLongitude());
                found.add(info);
            }
        }
        SuggestionResult result = new SuggestionResult(found);
        main.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
    }

    /** The SDK works without a context handed in; so does the stand-in, through the running app. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
