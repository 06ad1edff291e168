package unnamed;

/** Posts the watermark mode (album or custom) the time screen was opened in. */
public final class RequestBodyKt {
    private RequestBodyKt() {
    }

    public static void post(String mode) {
        AnalyticsEvent event = LazyHolder.lazy.getValue();
        event.put("Mode", mode);
        event.send();
    }
}
