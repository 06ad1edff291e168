package com.ralbenex.accountservices.remote.bean

/** The "data" of the app configuration; an app may extend it with its own fields. */
open class AppConfigDataBean(
    var uninstallMenuDiscount: UninstallMenuDiscountBean? = null,
    var payConfig: PayConfig? = null,
) {
    /** consumeUmengPayType: which payment the Umeng channel uses. */
    class PayConfig(var consumeUmengPayType: String? = null)
}
