/*
 * Sends one-pair analytics events: the first two methods under "WatermarkTemplate" with keys
 * Operate and Template, the last two under "LatLng".
 */
package unnamed;

/** Events of the template list and the latitude/longitude screen. */
public final class EventTracker {
    public static void logEvent(String action) {
        AnalyticsEvent.sendOne("WatermarkTemplate", "Operate", action);
    }

    public static void logTemplateView(String template) {
        AnalyticsEvent.sendOne("WatermarkTemplate", "Template", template);
    }

    public static void track(String name) {
        AnalyticsEvent.sendOne("LatLng", "Details", name);
    }

    /**
     * Unlike track, the caller chooses the key here rather than using the fixed Details key.
     */
    public static void trackWithValue(String key, String value) {
        AnalyticsEvent.sendOne("LatLng", key, value);
    }
}
