package com.ralbenex.accountservices.moudle

/** V1 order placement (/vip/order). */
class PayOrderModel(var data: PayOrderData? = null) : BaseModel()
