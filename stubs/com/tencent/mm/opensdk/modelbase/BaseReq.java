/* Stand-in for a request to the WeChat app (see com.tencent.mm.opensdk.openapi.IWXAPI). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
