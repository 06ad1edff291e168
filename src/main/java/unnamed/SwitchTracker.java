package unnamed;

/** A watermark row switched on or off. */
public final class SwitchTracker {
    public static void report(String switchKey, boolean isChecked) {
        AnalyticsEvent.sendOne("WatermarkSwitch", switchKey, isChecked ? "on" : "off");
    }
}
