package unnamed;

/** Member / non-member outcome of a watermark style choice. */
public final class MemberEvents {
    public static void track(String name) {
        AnalyticsEvent.sendOne("WatermarkStyle", "Member", name);
    }
}
