/* Stand-in for a signed-in Huawei account (see com.huawei.hms.support.account.AccountAuthManager). */
package com.huawei.hms.support.account.result;

public class AuthAccount {
    /**
     * Nothing in this stub sets these fields, so each getter returns null, unlike a signed-in
     * Huawei account.
     */
    private String openId;
    private String unionId;
    private String accessToken;
    private String displayName;
    private String avatarUriString;

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
