package com.ralbenex.accountservices.proxy.req

/**
 * Product platform of a ProductInfoReq or IPurchase: 1 none, 2 server (Ali/WeChat), 4 Xiaomi,
 * 16 Huawei, 32 Ali subscription, 64 Google.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ProductClass
