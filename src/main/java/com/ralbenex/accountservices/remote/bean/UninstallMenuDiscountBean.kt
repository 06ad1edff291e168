package com.ralbenex.accountservices.remote.bean

/** The offer of the launcher's uninstall menu: its product, its price and its discount text. */
class UninstallMenuDiscountBean(
    var discountProductId: String? = null,
    var discountPoint: Double? = null,
    var discount: String? = null,
)
