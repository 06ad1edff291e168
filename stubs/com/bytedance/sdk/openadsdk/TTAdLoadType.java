/* Stand-in for the Pangle ads SDK (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
