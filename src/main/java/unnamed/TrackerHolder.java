package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The buried-point event of the create-address screen, made on first use. */
public final class TrackerHolder {
    public static final Lazy<AnalyticsEvent> tracker = LazyKt.lazy(() -> new AnalyticsEvent("CreateAddress"));

    private TrackerHolder() {
    }
}
