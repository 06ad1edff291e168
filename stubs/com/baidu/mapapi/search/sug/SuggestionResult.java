/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search): the places a SuggestionSearch found. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    /** Null when nothing was found, as in the SDK. */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        /** The place's name. */
        public String key;
        public String city;
        public String district;
        public String address;
        /** Null when the place has no coordinates. */
        public LatLng pt;
    }
}
