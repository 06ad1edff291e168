/*
 * Sends watermark address analytics as a single key-value pair under "WatermarkAddress", keyed
 * Details, Mode or Operate, with the caller's string as the value.
 */
package unnamed;

/** Events of the watermark address screens. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void onEvent(String details) {
        AnalyticsEvent.sendOne("WatermarkAddress", "Details", details);
    }

    public static void logMode(String mode) {
        AnalyticsEvent.sendOne("WatermarkAddress", "Mode", mode);
    }

    public static void logEvent(String operate) {
        AnalyticsEvent.sendOne("WatermarkAddress", "Operate", operate);
    }
}
