package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The watermark style dialog's operation event. */
public final class TrackerProvider {
    public static final Lazy<AnalyticsEvent> tracker = LazyKt.lazy(() -> new AnalyticsEvent("WatermarkStyle"));
}
