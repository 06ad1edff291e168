package unnamed;

/** Where the app's analytics events go (EventTracking.tracker). */
public interface AnalyticsSink {
    void onEvent(String eventId, String key, String... values);

    void reportEventObject(AnalyticsEvent event);
}
