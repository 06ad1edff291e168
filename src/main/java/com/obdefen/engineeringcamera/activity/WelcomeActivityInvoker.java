package com.obdefen.engineeringcamera.activity;

import kotlin.jvm.functions.Function0;

/**
 * Wraps an activity so launchCameraIfReady can be passed as a no-argument function.
 */
public final class WelcomeActivityInvoker implements Function0 {

    public final WelcomeActivity activity;

    public WelcomeActivityInvoker(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        return WelcomeActivity$onCreate$2.launchCameraIfReady(this.activity);
    }
}
