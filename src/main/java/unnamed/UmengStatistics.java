package unnamed;

/** Events of the camera settings screen: the setting, prefixed by the member state ("会员&" or "非会员&"). */
public final class UmengStatistics {
    private UmengStatistics() {
    }

    public static void onEvent(String setting, String memberState) {
        AnalyticsEvent.sendOne("CameraSetting", "Details", memberState + setting);
    }
}
