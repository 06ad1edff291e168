/*
 * Sends remark dialog analytics as one key-value pair under "WatermarkRemark", keyed Mode, Operate
 * or Details depending on the method called.
 */
package unnamed;

/** Events of the remark dialog. */
public final class DispatcherHolder {
    public static void trackMode(String mode) {
        AnalyticsEvent.sendOne("WatermarkRemark", "Mode", mode);
    }

    public static void trackOperation(String operation) {
        AnalyticsEvent.sendOne("WatermarkRemark", "Operate", operation);
    }

    public static void trackResult(String result) {
        AnalyticsEvent.sendOne("WatermarkRemark", "Details", result);
    }
}
