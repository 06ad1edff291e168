package com.ralbenex.accountservices.netV2

/** Host of the V2 account and membership API (/api/...): the same server as the V1 API. */
typealias Net = com.ralbenex.accountservices.net.Net
