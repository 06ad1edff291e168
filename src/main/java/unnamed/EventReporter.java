package unnamed;

/** A template row's click, edit or delete: category and position, source, action. */
public final class EventReporter {
    public static void report(String prefix, String source, String suffix) {
        AnalyticsEvent.sendOne("WatermarkTemplate", "Details", prefix + source + suffix);
    }
}
