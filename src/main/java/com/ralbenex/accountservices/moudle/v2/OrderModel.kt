/*
 * Answer to placing an order; data holds the placed OrderData.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

class OrderModel(var data: OrderData? = null) : BaseModel()
