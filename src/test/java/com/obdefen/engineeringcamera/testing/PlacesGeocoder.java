/*
 * Answers Geocoder calls from the static places list, which its users fill and which persists
 * across calls. A name lookup matches places whose feature name the query contains, a point lookup
 * matches exact coordinates, both in list order up to maxResults.
 */
package com.obdefen.engineeringcamera.testing;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Test-only Geocoder: finds the places of {@link #places} whose name the query holds, or that stand at the given point. */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    public static final List<Address> places = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            // The query "North Gate, Building 3" finds a place named "North Gate"; the listener is
            // called before this method returns.
            if (locationName.contains(place.getFeatureName()) && found.size() < maxResults) found.add(place);
        }
        listener.onGeocode(found);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            // Coordinates must be equal as doubles, so a point off by any amount finds nothing.
            if (place.getLatitude() == latitude && place.getLongitude() == longitude && found.size() < maxResults) found.add(place);
        }
        return found;
    }
}
