package com.ralbenex.accountservices.remote

/** Host of the remote configuration API: the same server as the account API. */
typealias RemoteNet = com.ralbenex.accountservices.net.Net
