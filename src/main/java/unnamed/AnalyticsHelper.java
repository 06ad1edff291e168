/*
 * Builds WatermarkSetting events: trackClick sends one at once, and createEvent returns an empty
 * one for the caller to fill and send.
 */
package unnamed;

/** Events of the watermark setting dialog. */
public final class AnalyticsHelper {
    public static void trackClick(String feature, String memberState) {
        // Both values share one Details parameter, so feature "date" with state "vip" gives
        // "date&vip".
        AnalyticsEvent.sendOne("WatermarkSetting", "Details", feature + "&" + memberState);
    }

    public static AnalyticsEvent createEvent() {
        return new AnalyticsEvent("WatermarkSetting");
    }
}
