package com.ralbenex.accountservices.remote.bean

/** A Huawei product id of the membership page and its place in the list. */
class HWPdsBean(var sort: String? = null, var product_id: String? = null)
