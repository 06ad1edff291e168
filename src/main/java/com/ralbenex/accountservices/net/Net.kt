package com.ralbenex.accountservices.net

/**
 * Host of the account, membership, remote-configuration and agreement-page servers. Read from
 * the system property "account.server.url", which the tests and the start command set to the
 * loopback stand-in server; unset, it is this machine.
 */
object Net {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("account.server.url", "http://localhost")
}
