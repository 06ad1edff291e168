/* Stand-in for the Umeng per-platform app keys (see UMShareAPI): it keeps what the app sets. */
package com.umeng.socialize;

public final class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String wxFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
