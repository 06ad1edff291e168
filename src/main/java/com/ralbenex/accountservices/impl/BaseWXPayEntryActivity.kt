/*
 * Receives WeChat SDK callbacks in an activity. onCreate and onNewIntent hand the incoming intent
 * to an IWXAPI built with the configured app ID, and the SDK then calls onReq or onResp. onResp
 * posts a result code to WxConfig.purchaseResultBus and closes the activity.
 */
package com.ralbenex.accountservices.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralbenex.accountservices.AccountConfig
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付回调的基类，将支付结果转发到 WxConfig.purchaseResultBus
 */
open class BaseWXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    companion object {
        private const val TAG = "MicroMsg.SDKSample.WXPayEntryActivity"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AccountConfig.getInstance().wxConfig?.appID)

        api?.handleIntent(this.intent, this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent that was just
        // handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only response type 5 forwards its errCode, and every other type posts -1. Both cases
        // post with a 500 delay before the activity finishes.
        if (resp.type == 5) {//微信支付回调
            WxConfig.purchaseResultBus.postDelay(resp.errCode, 500)
        } else {
            WxConfig.purchaseResultBus.postDelay(-1, 500)
        }

        this.finish()
    }
}
