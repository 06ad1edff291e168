/*
 * Adapts two static callbacks on WatermarkRemarkDialog$onCreateView$4$1$1 to Kotlin's Function0.
 * The kind given at construction picks the callback, and both stored flags are passed to it.
 */
package com.obdefen.engineeringcamera.dialog;

import kotlin.jvm.functions.Function0;

public final class WatermarkRemarkFunction implements Function0 {
    public final Boolean firstFlag;
    public final int kind;
    public final Boolean secondFlag;

    public WatermarkRemarkFunction(int i, Boolean bool, Boolean bool2) {
        this.kind = i;
        this.firstFlag = bool;
        this.secondFlag = bool2;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects invoke$lambda$0; every other value, negative ones included, falls to
        // invoke$lambda$2.
        switch (this.kind) {
            case 0:
                return WatermarkRemarkDialog$onCreateView$4$1$1.invoke$lambda$0(this.firstFlag, this.secondFlag);
            default:
                return WatermarkRemarkDialog$onCreateView$4$1$1.invoke$lambda$2(this.firstFlag, this.secondFlag);
        }
    }
}
