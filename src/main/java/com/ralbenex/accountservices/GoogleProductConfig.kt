/*
 * Bundles the subscription products and the in-app products into one product configuration.
 */
package com.ralbenex.accountservices

data class GoogleProductConfig(
    val subs :List<GoogleSubProductBean>,
    val inapps: List<GoogleInAppProductBean>
)
