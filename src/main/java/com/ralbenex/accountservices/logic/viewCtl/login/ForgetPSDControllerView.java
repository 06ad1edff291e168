/*
 * Lets ForgetPSDController read the page's reset view, its verification-code view, and the typed
 * phone, code and new password.
 */
package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;
import android.widget.TextView;

/** The reset-password page as ForgetPSDController sees it. */
public interface ForgetPSDControllerView {
    View getResetView();

    TextView getVerificationViewForResetPSD();

    String getPhoneNumber();

    String getVerificationCode();

    String getNewPassword();
}
