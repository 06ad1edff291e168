package com.ralbenex.accountservices.moudle

/** A V1 order as placed on the server. */
class PayOrderData : Data()
