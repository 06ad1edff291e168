package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.moudle.DiscountData
import com.ralbenex.accountservices.moudle.ProductData
import com.huawei.hms.iap.entity.ProductInfo

class HWProductData(val productInfo: ProductInfo) : ProductData() {
    private var hwProductDesc: String? = null

    init {
        // A null or blank description is kept as is and sets no discount.
        if (productInfo.productDesc.isNullOrBlank()) {
            hwProductDesc = productInfo.productDesc
        } else {
            // "<description>\n<discount text>" carries a discount line
            val descList = productInfo.productDesc.split("\n")
            try {
                // Only exactly two lines are split; a single line or three or more keep the whole
                // text as subtitle and set no discount.
                if (descList.size == 2) {
                    hwProductDesc = descList[0]
                    setDiscount(DiscountData(description = descList[1]))
                } else {
                    hwProductDesc = productInfo.productDesc
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Restores the full text even if the first line was already stored before
                // setDiscount failed.
                hwProductDesc = productInfo.productDesc
            }
        }
    }


    override fun getOrderProductId(): String {
        return productInfo.productId
    }

    override fun getPrice(): Double {
        // Huawei gives the price in micro units, so 1990000 becomes 1.99.
        return productInfo.microsPrice / 1000_000.0;
    }

    override fun getPriceType(): Int {
        return productInfo.priceType
    }

    override fun getProductId(): String {
        return productInfo.productId
    }

    override fun getSubject(): String {
        return productInfo.productName
    }

    override fun getTitle(): String {
        // The title is the store's formatted price text.
        return productInfo.price
    }

    override fun getSubtitle(): String? {
        return hwProductDesc
    }

    override fun isSub(): Boolean {
        // price type 2: subscription
        return productInfo.priceType == 2
    }
    override fun toString(): String {
        return """
            HWProductData(
            productInfo=$productInfo,
            priceType=${getPriceType()},
            productId=${getProductId()},
            subject=${getSubject()},
            title=${getTitle()},
            subtitle=${getSubtitle()},
            price=${getPrice()},
            isSub=${isSub()}
            )
        """.trimIndent()
    }
}
