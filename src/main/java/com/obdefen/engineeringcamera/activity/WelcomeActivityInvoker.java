/*
 * Adapts WelcomeActivityKt.launchCameraIfReady to a Kotlin no-argument function: invoking it calls
 * that method with the held WelcomeActivity and returns Unit.
 */
package com.obdefen.engineeringcamera.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelcomeActivityInvoker implements Function0 {

    public final WelcomeActivity activity;

    public WelcomeActivityInvoker(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        WelcomeActivityKt.launchCameraIfReady(this.activity);
        return Unit.INSTANCE;
    }
}
