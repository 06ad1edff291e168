package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;

/** One banner request: where it shows, who is told, and the loader it uses. */
public final class AdRequestState {
    public Context context;
    public TTAdNative ttAdNative;
    public WeakReference<Activity> activityRef;
    public FrameLayout container;
    public BannerListener listener;

    public void attachContext(Context context) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }
}
