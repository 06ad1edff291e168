package com.ralbenex.accountservices.remote

/**
 * Host of the remote configuration API. Read from the system property "account.server.url",
 * which the tests and the start command set to the loopback stand-in server; unset, it is this
 * machine.
 */
object RemoteNet {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("account.server.url", "http://localhost")
}
