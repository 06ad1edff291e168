/*
 * Describes one subscription product with display hints: sort order, discount or custom
 * superscript, default selection and visibility.
 */
package com.ralbenex.accountservices

data class GoogleSubProductBean(
    val productId: String,
    val sorterIndex: Int = 0, // 顺序
    val superScriptUseDiscount: Boolean = false, // 优惠
    val customSuperscriptStr: String? = null, // 定制优惠
    val isDefaultSelection: Boolean = false, // 用于标识默认的商品
    val isShow :Boolean  = true // 标识是否显示
)
