package com.ralbenex.accountservices.logic.view;

/** What AgreementView asks of its page: the check icons and the answers to taps. */
public interface IAgreementViewListener {
    void onAgreementClick();

    void onPrivacyClick();

    void onAgreementChecked(boolean ifAgree);

    int getSelectOffIcon();

    int getSelectOnIcon();
}
