package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The template dialog's classification event, made on first use. */
public final class StatHolder {
    public static final Lazy<AnalyticsEvent> eventLazy = LazyKt.lazy(() -> new AnalyticsEvent("WatermarkClassification"));
}
