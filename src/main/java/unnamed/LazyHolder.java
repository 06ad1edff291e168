package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The buried-point event of the watermark time screen, made on first use. */
public final class LazyHolder {
    public static final Lazy<AnalyticsEvent> lazy = LazyKt.lazy(() -> new AnalyticsEvent("WatermarkTime"));

    private LazyHolder() {
    }
}
