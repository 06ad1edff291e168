/*
 * Each call sends one watermark style dialog event: settings under Details, button taps under
 * Button.
 */
package unnamed;

/** Events of the watermark style dialog. */
public final class WatermarkEvents {
    public static void trackSetting(String name) {
        AnalyticsEvent.sendOne("WatermarkStyle", "Details", name);
    }

    public static void trackButton(String name) {
        AnalyticsEvent.sendOne("WatermarkStyle", "Button", name);
    }
}
