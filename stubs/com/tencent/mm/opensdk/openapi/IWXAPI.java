/*
 * Stand-in for the WeChat open SDK's API object (see WXAPIFactory): registering and sending work
 * only while the WeChat app (package com.tencent.mm) is installed; an answer is read from the
 * intent that starts the app's entry activity (extras "_wxapi_resp_type" and "_wxapi_resp_errcode").
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class IWXAPI {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String EXTRA_RESP_TYPE = "_wxapi_resp_type";
    public static final String EXTRA_RESP_ERRCODE = "_wxapi_resp_errcode";

    private final Context context;
    private String appId;

    IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean registerApp(String appId) {
        if (appId == null || !isWXAppInstalled()) return false;
        this.appId = appId;
        return true;
    }

    /** Hands the request to the WeChat app; false when there is none. */
    public boolean sendReq(BaseReq req) {
        return appId != null && isWXAppInstalled();
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_RESP_TYPE)) return false;
        handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_RESP_TYPE, 0), intent.getIntExtra(EXTRA_RESP_ERRCODE, -1)));
        return true;
    }
}
