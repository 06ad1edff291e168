/*
 * Defers one of two builders on a UI config until it is invoked: selector 0 builds the token
 * result listener, and any other selector builds the phone-number auth helper.
 */
package unnamed;

import com.ralbenex.accountservices.BaseAliOneKeyUIConfig;

import kotlin.jvm.functions.Function0;

public final class ConfigDispatcher implements Function0 {

    public final int selector;
    public final BaseAliOneKeyUIConfig config;
    public ConfigDispatcher(BaseAliOneKeyUIConfig config, int selector) {
        this.selector = selector;
        this.config = config;
    }

    @Override
    public Object invoke() {
        // The selector is fixed at construction, so every invoke calls the same builder.
        switch (selector) {
            case 0:
                return BaseAliOneKeyUIConfig.buildTokenResultListener(config);
            default:
                return BaseAliOneKeyUIConfig.buildPhoneNumberAuthHelper(config);
        }
    }
}
