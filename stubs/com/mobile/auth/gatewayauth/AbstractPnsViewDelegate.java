/* Stand-in for the one-key login custom layout delegate (see AuthRegisterXmlConfig): told when the layout's view exists. */
package com.mobile.auth.gatewayauth;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
