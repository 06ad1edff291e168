/*
 * Stand-in for Umeng's crash reporting (com.umeng.umsdk:apm), a reporting service whose classes
 * don't pass the JVM's bytecode verifier here. Plain: a report is written to the log, nothing is
 * sent.
 */
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        Log.w("UMCrash", type, e);
    }
}
