package unnamed;

/** Which watermark style page a non-member confirmed. */
public final class FeatureEvents {
    public static void track(String name) {
        AnalyticsEvent.sendOne("WatermarkStyle", "Feature", name);
    }
}
