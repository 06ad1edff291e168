package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Passes a full-screen video ad's load failure on to the caller's listener. */
public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdListener listener;
    public final Activity activity;

    public FullScreenAdListener(AdListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        listener.onAdFailed(message);
    }
}
