package unnamed;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.obdefen.engineeringcamera.App;

/** The ad SDK's start-up settings, from the config App.initSdks gave the ads manager. */
public final class TtSdkConfig {
    /** Set, AdsManager.init reports the SDK as started without starting it. */
    public static boolean skipSdkInit;

    private TtSdkConfig() {
    }

    public static TTAdConfig getSdkConfig() {
        AdsConfig config = AdsManager.sharedAdsConfig;
        return new TTAdConfig.Builder()
                .appId(config.appKey)
                .appName(App.instance.getString(config.appNameResId))
                .build();
    }
}
