package unnamed;

/** The remark dialog's event. */
public final class AnalyticsHolder {
    public static final AnalyticsEvent instance = new AnalyticsEvent("WatermarkRemark");
}
