/*
 * Adapts a Huawei IAP ProductInfo to the app's ProductData, reading most properties straight from
 * the wrapped ProductInfo on every access. Only the subtitle and discount are worked out once, in
 * the constructor, by splitting the product description.
 */
package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.moudle.DiscountData
import com.ralbenex.accountservices.moudle.ProductData
import com.huawei.hms.iap.entity.ProductInfo

class HWProductData(val productInfo: ProductInfo) : ProductData() {
    private var hwProductDesc: String? = null

    init {
        // A null or blank description is kept as it is, and no discount is set.
        if (productInfo.productDesc.isNullOrBlank()) {
            hwProductDesc = productInfo.productDesc
        } else {
            // "<description>\n<discount text>" carries a discount line
            val descList = productInfo.productDesc.split("\n")
            try {
                // Only exactly two lines yield a discount: "Gold\n20% off" gives subtitle "Gold"
                // and discount "20% off", while three or more lines keep the whole text as the
                // subtitle.
                if (descList.size == 2) {
                    hwProductDesc = descList[0]
                    discount = DiscountData(discountDesc = descList[1])
                } else {
                    hwProductDesc = productInfo.productDesc
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Restores the full text even if the first line was already stored before
                // setting the discount failed.
                hwProductDesc = productInfo.productDesc
            }
        }
    }


    override fun getOrderProductId(): String {
        return productInfo.productId
    }

    override val price: Double
        get() = productInfo.microsPrice / 1000_000.0

    override val priceType: Int
        get() = productInfo.priceType

    override val productId: String
        get() = productInfo.productId

    override val subject: String
        get() = productInfo.productName

    override val title: String
        get() = productInfo.price

    override val subtitle: String?
        get() = hwProductDesc

    override fun isSub(): Boolean {
        // price type 2: subscription
        return productInfo.priceType == 2
    }
    override fun toString(): String {
        return """
            HWProductData(
            productInfo=$productInfo,
            priceType=$priceType,
            productId=$productId,
            subject=$subject,
            title=$title,
            subtitle=$subtitle,
            price=$price,
            isSub=${isSub()}
            )
        """.trimIndent()
    }
}
