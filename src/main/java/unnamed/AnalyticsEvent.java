package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One buried-point event: an id and its parameters. send() hands it to the installed tracker
 * (EventTracking.tracker, set in App.initSdks) and starts the parameters afresh.
 */
public class AnalyticsEvent {
    public final String id;
    public final Map<String, Object> params = new HashMap<>();

    public AnalyticsEvent(String id) {
        this.id = id;
    }

    /** Values are joined with "&", as UmengEventTracker.onEvent does. */
    public void logEvent(String key, String[] values) {
        params.put(key, String.join("&", values));
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void record(String key, String value) {
        params.put(key, value);
    }

    public void send() {
        if (EventTracking.tracker != null) {
            EventTracking.tracker.reportEventObject(this);
        }
        params.clear();
    }

    public void report() {
        send();
    }

    /** A one-parameter event, sent at once. */
    public static void sendOne(String id, String key, String value) {
        AnalyticsEvent event = new AnalyticsEvent(id);
        event.put(key, value);
        event.send();
    }
}
