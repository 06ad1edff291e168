/*
 * Stand-in for Umeng share/third-party sign-in (com.umeng.socialize), which no reachable registry
 * serves. Sign-in is not rebuilt: asking a platform for the user's info reports, on the main
 * thread, that its sign-in is not available on this device. Only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code reported with a user-info request. */
    public static final int ACTION_GET_USER_INFO = 2;

    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_USER_INFO,
                    new IllegalStateException(platform + " sign-in is not available on this device"));
        });
    }

    /** No platform page is ever opened, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
