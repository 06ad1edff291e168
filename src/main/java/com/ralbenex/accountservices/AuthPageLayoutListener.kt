package com.ralbenex.accountservices

import android.view.View
import com.mobile.auth.gatewayauth.AbstractPnsViewDelegate
import com.ralbenex.accountservices.manager.AliAccountConfig

/** Hands the one-key login page's custom layout to the delegate set in AliAccountConfig. */
class AuthPageLayoutListener(private val aliAccountConfig: AliAccountConfig) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        aliAccountConfig.delegate?.onViewCreated(view)
    }
}
