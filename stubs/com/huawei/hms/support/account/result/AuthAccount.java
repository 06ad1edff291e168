/* Stand-in for a signed-in Huawei account (see com.huawei.hms.support.account.AccountAuthManager). */
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String openId;
    private final String unionId;
    private final String accessToken;
    private final String displayName;
    private final String avatarUriString;

    public AuthAccount(String openId, String unionId, String accessToken, String displayName, String avatarUriString) {
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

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
