package com.ralbenex.accountservices.proxy.req

/**
 * Product kind of a ProductInfoReq: 0 consumable, 2 membership.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ProductType
