/* Stand-in for the one-key login token result (see com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), read from its JSON. */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String carrierFailedResultData;
    private String requestId;
    private int requestCode;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.vendorName = o.optString("vendorName", null);
        ret.code = o.optString("code", null);
        ret.msg = o.optString("msg", null);
        ret.carrierFailedResultData = o.optString("carrierFailedResultData", "");
        ret.requestId = o.optString("requestId", null);
        ret.requestCode = o.optInt("requestCode", 0);
        ret.token = o.optString("token", null);
        return ret;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCarrierFailedResultData() {
        return carrierFailedResultData;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getToken() {
        return token;
    }
}
