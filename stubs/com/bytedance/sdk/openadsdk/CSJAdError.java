/* Stand-in for the Pangle ads SDK (see TTAdSdk): why a splash ad did not load. */
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
