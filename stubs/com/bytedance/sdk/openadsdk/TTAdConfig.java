/* Stand-in for the Pangle ads SDK (see TTAdSdk): the SDK's start-up settings. */
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the app id and name, while the SDK's builder takes many more settings.
 */
public final class TTAdConfig {
    public final String appId;
    public final String appName;

    private TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public static final class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, appName);
        }
    }
}
