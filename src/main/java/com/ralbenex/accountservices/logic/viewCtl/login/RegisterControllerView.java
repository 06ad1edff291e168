/*
 * Lets RegisterController read the register view, verification-code view, phone, code and
 * password, and read or set the agreement check.
 */
package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;
import android.widget.TextView;

/** The register page as RegisterController sees it. */
public interface RegisterControllerView {
    View getRegisterView();

    TextView getVerificationViewForRegister();

    String getPhoneNumber();

    String getVerificationCode();

    String getPassword();

    boolean getIsUserAgree();

    void setIsUserAgree(boolean isUserAgree);
}
