package unnamed;

/** Which kind of capture a template edit leads to. */
public final class CaptureEventLogger {
    public static void log(String eventName) {
        AnalyticsEvent.sendOne("Capture", "Details", eventName);
    }
}
