package unnamed;

/** Button clicks of the watermark address screen. */
public final class ClickLogger {
    private ClickLogger() {
    }

    public static void logClick(String button) {
        AnalyticsEvent.sendOne("WatermarkAddress", "Click", button);
    }
}
