/*
 * Keeps one ad loader per activity. The loader is made lazily from the ad SDK's manager, and both
 * it and the activity reference are dropped when the lifecycle reaches destroy.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Holds an activity's ad loader until the activity is destroyed. */
public final class LoaderObserver implements DefaultLifecycleObserver {
    public ComponentActivity activity;
    public TTAdNative ttAdNative;

    public void ensureAdNative() {
        // Set activity before calling this. The loader is created once and reused until onDestroy
        // clears it, after which a new one is made.
        if (ttAdNative == null) {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ttAdNative = null;
        activity = null;
    }
}
