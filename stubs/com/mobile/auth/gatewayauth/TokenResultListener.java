/* Stand-in for the one-key login token listener (see PhoneNumberAuthHelper); each call carries TokenRet JSON. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
