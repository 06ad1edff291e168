package unnamed;

/** The analytics sink App.initSdks installs once the user has agreed to the privacy policy. */
public final class EventTracking {
    public static AnalyticsSink tracker;

    private EventTracking() {
    }
}
