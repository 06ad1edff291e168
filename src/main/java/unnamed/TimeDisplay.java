package unnamed;

import org.json.JSONObject;

/** Field readers of the remote ad config: a missing or mistyped field keeps the current value. */
public final class TimeDisplay {
    private TimeDisplay() {
    }

    public static int updateChannelNo(JSONObject json, String key, int current) {
        return json.optInt(key, current);
    }

    public static String getChannelName(JSONObject json, String key, String current) {
        return json.optString(key, current);
    }

    public static boolean updateShowAds(JSONObject json, String key, boolean current) {
        return json.optBoolean(key, current);
    }
}
