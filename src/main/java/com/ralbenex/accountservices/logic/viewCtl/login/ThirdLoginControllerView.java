package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.ViewGroup;

/**
 * The third-party login panel as ThirdLoginController sees it. A null logo makes the controller
 * use its bundled one.
 */
public interface ThirdLoginControllerView {
    Integer getWxLoginLogo();

    Integer getQQLoginLogo();

    Integer getHWLoginLogo();

    Integer getXMLoginLogo();

    ViewGroup getThirdPartLoginViewGroup();

    void startBindPhone();

    void hideThirdPartLoginPanel();

    void displayThirdPartLoginPanel();
}
