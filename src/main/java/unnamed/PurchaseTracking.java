package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The event that records where a membership purchase started. */
public final class PurchaseTracking {
    public static final Lazy<AnalyticsEvent> sourceEvent = LazyKt.lazy(() -> new AnalyticsEvent("Subscription"));
}
