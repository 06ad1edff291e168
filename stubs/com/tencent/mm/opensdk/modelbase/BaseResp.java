/* Stand-in for an answer from the WeChat app (see com.tencent.mm.opensdk.openapi.IWXAPI): its kind (5 pay) and error code (0 done, -1 failed, -2 cancelled). */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    private final int type;
    public int errCode;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
