package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The ad SDK's manager, made on first use (App.initSdks makes it before ads start). */
public final class AdsSdkHolder {
    public static final Lazy<TTAdManager> lazySdk = LazyKt.lazy(TTAdSdk::getAdManager);

    private AdsSdkHolder() {
    }
}
