package unnamed;

/** Clicks of the watermark time screen. */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(String operate) {
        AnalyticsEvent.sendOne("WatermarkTime", "Operate", operate);
    }
}
