package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;
import android.widget.TextView;

/** The login page as LoginController sees it: inputs, buttons and the agreement check. */
public interface LoginControllerView {
    View getLoginButtonView();

    TextView getVerificationViewForLogin();

    /** True for password login, false for login with a verification code. */
    boolean getLoginMode();

    String getPhoneNumber();

    String getVerificationCode();

    String getLoginPassword();

    boolean getIsUserAgree();

    void setIsUserAgree(boolean isUserAgree);
}
