package com.ralbenex.accountservices.netV2

/**
 * Host of the V2 account and membership API (/api/...). Read from the system property
 * "account.server.url", which the tests and the start command set to the loopback stand-in
 * server; unset, it is this machine.
 */
object Net {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("account.server.url", "http://localhost")
}
