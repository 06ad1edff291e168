/*
 * Wraps an optional list of ProductDataV2 in the shared BaseModel.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class ProductModel(val data: List<ProductDataV2>? = null) : BaseModel()
