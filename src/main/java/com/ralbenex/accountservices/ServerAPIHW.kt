/*
 * Creates the HWAPIV2 Retrofit service from ServerV2API.retrofit on the first read of hwApiV2 and
 * reuses it on later reads.
 */
package com.ralbenex.accountservices

import com.ralbenex.accountservices.api.HWAPIV2
import com.ralbenex.accountservices.netV2.ServerV2API

object ServerAPIHW {

    private var _hwApiV2: HWAPIV2? = null

    @JvmStatic
    val hwApiV2: HWAPIV2
        get() {
            if (_hwApiV2 == null) {
                _hwApiV2 = ServerV2API.retrofit.create(HWAPIV2::class.java)
            }

            return _hwApiV2!!
        }

}
