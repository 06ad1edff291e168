/*
 * Stand-in for the Alibaba Cloud one-key login page settings (see PhoneNumberAuthHelper). The
 * builder keeps every setting under its name; the stand-in never shows the page. Only the setters
 * the app calls.
 */
package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * The settings are only kept. This stub has no getters and shows no page, unlike the Alibaba
     * Cloud SDK, which lays out its login page from them.
     */
    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(settings);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean value) { return put("navHidden", value); }
        public Builder setLogoHidden(boolean value) { return put("logoHidden", value); }
        public Builder setSloganHidden(boolean value) { return put("sloganHidden", value); }
        public Builder setLogBtnText(String value) { return put("logBtnText", value); }
        public Builder setLogBtnTextColor(int value) { return put("logBtnTextColor", value); }
        public Builder setLogBtnWidth(int value) { return put("logBtnWidth", value); }
        public Builder setLogBtnHeight(int value) { return put("logBtnHeight", value); }
        public Builder setNumFieldOffsetY(int value) { return put("numFieldOffsetY", value); }
        public Builder setLogBtnOffsetY(int value) { return put("logBtnOffsetY", value); }
        public Builder setPrivacyOffsetY(int value) { return put("privacyOffsetY", value); }
        public Builder setLogBtnBackgroundPath(String value) { return put("logBtnBackgroundPath", value); }
        public Builder setAppPrivacyOne(String first, String second) { return put("appPrivacyOne", new Object[]{first, second}); }
        public Builder setAppPrivacyTwo(String first, String second) { return put("appPrivacyTwo", new Object[]{first, second}); }
        public Builder setAppPrivacyColor(int first, int second) { return put("appPrivacyColor", new Object[]{first, second}); }
        public Builder setPrivacyState(boolean value) { return put("privacyState", value); }
        public Builder setCheckboxHidden(boolean value) { return put("checkboxHidden", value); }
        public Builder setLogBtnToastHidden(boolean value) { return put("logBtnToastHidden", value); }
        public Builder setSwitchAccHidden(boolean value) { return put("switchAccHidden", value); }
        public Builder setLightColor(boolean value) { return put("lightColor", value); }
        public Builder setWebViewStatusBarColor(int value) { return put("webViewStatusBarColor", value); }
        public Builder setStatusBarColor(int value) { return put("statusBarColor", value); }
        public Builder setWebNavTextSizeDp(int value) { return put("webNavTextSizeDp", value); }
        public Builder setNumberSizeDp(int value) { return put("numberSizeDp", value); }
        public Builder setNumberColor(int value) { return put("numberColor", value); }
        public Builder setAuthPageActIn(String first, String second) { return put("authPageActIn", new Object[]{first, second}); }
        public Builder setAuthPageActOut(String first, String second) { return put("authPageActOut", new Object[]{first, second}); }
        public Builder setVendorPrivacyPrefix(String value) { return put("vendorPrivacyPrefix", value); }
        public Builder setVendorPrivacySuffix(String value) { return put("vendorPrivacySuffix", value); }
        public Builder setScreenOrientation(int value) { return put("screenOrientation", value); }
        public Builder setPrivacyAlertIsNeedShow(boolean value) { return put("privacyAlertIsNeedShow", value); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) { return put("privacyAlertIsNeedAutoLogin", value); }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean value) { return put("privacyAlertMaskIsNeedShow", value); }
        public Builder setPrivacyAlertAlignment(int value) { return put("privacyAlertAlignment", value); }
        public Builder setPrivacyAlertBackgroundColor(int value) { return put("privacyAlertBackgroundColor", value); }
        public Builder setPrivacyAlertOneColor(int value) { return put("privacyAlertOneColor", value); }
        public Builder setPrivacyAlertTwoColor(int value) { return put("privacyAlertTwoColor", value); }
        public Builder setPrivacyAlertThreeColor(int value) { return put("privacyAlertThreeColor", value); }
        public Builder setPrivacyAlertOperatorColor(int value) { return put("privacyAlertOperatorColor", value); }
        public Builder setPrivacyAlertWidth(int value) { return put("privacyAlertWidth", value); }
        public Builder setPrivacyAlertHeight(int value) { return put("privacyAlertHeight", value); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] value) { return put("privacyAlertCornerRadiusArray", value); }
        public Builder setPrivacyAlertTitleTextSize(int value) { return put("privacyAlertTitleTextSize", value); }
        public Builder setPrivacyAlertTitleColor(int value) { return put("privacyAlertTitleColor", value); }
        public Builder setPrivacyAlertContentTextSize(int value) { return put("privacyAlertContentTextSize", value); }
        public Builder setPrivacyAlertContentColor(int value) { return put("privacyAlertContentColor", value); }
        public Builder setPrivacyAlertContentBaseColor(int value) { return put("privacyAlertContentBaseColor", value); }
        public Builder setPrivacyAlertContentHorizontalMargin(int value) { return put("privacyAlertContentHorizontalMargin", value); }
        public Builder setPrivacyAlertContentAlignment(int value) { return put("privacyAlertContentAlignment", value); }
        public Builder setPrivacyAlertContentVerticalMargin(int value) { return put("privacyAlertContentVerticalMargin", value); }
        public Builder setPrivacyAlertBtnHeigth(int value) { return put("privacyAlertBtnHeigth", value); }
        public Builder setPrivacyAlertBtnContent(String value) { return put("privacyAlertBtnContent", value); }
        public Builder setPrivacyAlertBtnBackgroundImgPath(String value) { return put("privacyAlertBtnBackgroundImgPath", value); }
        public Builder setPrivacyAlertBtnTextColor(int value) { return put("privacyAlertBtnTextColor", value); }
        public Builder setPrivacyAlertEntryAnimation(String value) { return put("privacyAlertEntryAnimation", value); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(settings));
        }
    }
}
