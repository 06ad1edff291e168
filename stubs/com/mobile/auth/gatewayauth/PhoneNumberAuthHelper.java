/*
 * Stand-in for Alibaba Cloud one-key phone-number login (com.mobile.auth.gatewayauth), which no
 * reachable registry serves. Sign-in is not rebuilt: there is no carrier gateway here, so every
 * token request fails, reported on the main thread as TokenRet JSON with code UNAVAILABLE, and
 * the login page is never shown. Settings are kept as given. Only the members the app calls.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** TokenRet code of every stand-in answer. */
    public static final String UNAVAILABLE = "600099";
    private static final String UNAVAILABLE_MSG = "one-key login is not available on this device";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener authListener;
    private ActivityResultListener activityResultListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        authListener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(listener);
        else instance.authListener = listener;
        return instance;
    }

    private static String unavailable() {
        try {
            return new JSONObject().put("code", UNAVAILABLE).put("msg", UNAVAILABLE_MSG).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        main.post(() -> listener.onTokenFailed("", unavailable()));
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = authListener;
        if (listener != null) main.post(() -> listener.onTokenFailed(unavailable()));
    }

    public void getVerifyToken(int timeout) {
        TokenResultListener listener = authListener;
        if (listener != null) main.post(() -> listener.onTokenFailed(unavailable()));
    }

    /** The page is never open, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }
}
