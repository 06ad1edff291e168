package unnamed;

/** The template dialog's tab-click event. */
public final class EventHolder {
    private static final AnalyticsEvent event = new AnalyticsEvent("WatermarkTemplate");

    public static AnalyticsEvent getEvent() {
        return event;
    }
}
