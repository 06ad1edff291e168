/* Stand-in for the one-key login SDK's log reporter (see PhoneNumberAuthHelper): it keeps what the app sets. */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;
    private boolean uploadEnable;
    private PnsLoggerHandler loggerHandler;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setUploadEnable(boolean enable) {
        uploadEnable = enable;
    }

    public PnsLoggerHandler getLoggerHandler() {
        return loggerHandler;
    }

    public void setLoggerHandler(PnsLoggerHandler handler) {
        loggerHandler = handler;
    }
}
