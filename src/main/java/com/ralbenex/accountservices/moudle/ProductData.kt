/*
 * Describes a purchasable plan and derives facts about it from its raw fields. These cover whether
 * it is permanent, whether it is a subscription, which id an order should use and which price to
 * show. Every constructor field is written to a Parcel in declaration order, and CREATOR reads
 * them back positionally, with a flag in front of the optional discount.
 */
package com.ralbenex.accountservices.moudle

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 商品（套餐）信息
 */
@Keep
open class  ProductData(
    var pid: String? = null, // 商品code: ST-676
    open val subject: String? = null, // 商品名称：1 个月自动续费订阅
    open val title: String? = null, // 套餐名称
    open val subtitle: String? = null, // 套餐副标题
    open val productId: String? = null, // 商品code: ST-676，老数据字段
    var isShow: Int = 0, // 是否显示本条数据，0 为显示
    var vipType: Int = 0, // VIP类型  0-无vip权益 1-VIP 2-永久VIP
    var month: Int = 0, // 购买套餐的月数
    var cost: Double = 0.0, // 商品原价格
    var vip_type: Int = 0, // 开通vip类型
    open val priceType: Int = 1, // 默认1一次性购买,2自动续费
    private val is_vip_package: Int = 1, // 该支付方式是否为会员套餐，0:会员套餐
    private var rawPrice: Double = 0.0,// 实际金额，单位元
    var productType: Int = 0, // 取值永久订阅用  1月 2年 3周 4永久
    var discount: DiscountData? = null,
    var subGroup : String? = null
) : Data(), Parcelable {

    open fun init() {
    }

    /**
     * A plan counts as permanent through either field: vipType 2, or productType 4.
     */
    open fun isPermanent(): Boolean {
        return vipType == 2 || productType == 4
    }

    /**
     * Prefers pid and falls back to the older productId field when pid is null, empty or only
     * whitespace.
     */
    open fun getOrderProductId(): String? = if (pid.isNullOrBlank()) productId else pid

    /**
     * When isAliSub() holds, rawPrice is shown even if it is 0.0. Otherwise a zero rawPrice falls
     * back to cost. For example, with is_vip_package 1, rawPrice 0.0 and cost 30.0 the price is
     * 30.0, while rawPrice 25.0 gives 25.0.
     */
    open val price: Double
        get() = if (isAliSub()) rawPrice else if (rawPrice == 0.0) cost else rawPrice

    /**
     * A product with no usable order id, meaning both pid and productId are blank, counts as
     * empty.
     */
    open fun isEmpty(): Boolean = getOrderProductId().isNullOrBlank()

    /**
     * The flag is inverted: an isShow value of 0 means visible and any other value means hidden.
     */
    fun isShow(): Boolean {
        return isShow == 0
    }

    // 该支付方式是否为会员套餐 true:是会员，false 不是会员
    fun isAliSub(): Boolean {
        // is_vip_package uses 0 for the member package, so the comparison is with 0 and not 1.
        return 0 == is_vip_package
    }

    /**
     * Broader than isAliSub(): a priceType of 2, meaning auto-renew, also makes the product a
     * subscription.
     */
    open fun isSub(): Boolean {
        return 0 == is_vip_package
                || priceType == 2
    }

    /**
     * The line labelled price prints rawPrice, not the derived price property.
     */
    override fun toString(): String {
        return "ProductData(pid=$pid,subject=$subject,\n" +
                "title=$title,\n" +
                "subtitle=$subtitle, \n" +
                "productId=$productId, \n" +
                "isShow=$isShow, \n" +
                "vipType=$vipType, \n" +
                "month=$month, \n" +
                "cost=$cost, \n" +
                "vip_type=$vip_type, \n" +
                "priceType=$priceType, \n" +
                "is_vip_package=$is_vip_package, \n" +
                "price=$rawPrice, \n" +
                "productType=$productType, \n" +
                "discount=$discount, \n" +
                "subGroup=$subGroup" +
                ")"
    }

    fun getLeftSuperscriptText(context:Context) : String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format. CREATOR passes each read value to the constructor by
     * position, so adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(subject)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(productId)
        parcel.writeInt(isShow)
        parcel.writeInt(vipType)
        parcel.writeInt(month)
        parcel.writeDouble(cost)
        parcel.writeInt(vip_type)
        parcel.writeInt(priceType)
        parcel.writeInt(is_vip_package)
        parcel.writeDouble(rawPrice)
        parcel.writeInt(productType)
        // Same presence-flag scheme as the other models: 0 for null, or 1 followed by the
        // DiscountData fields.
        if (discount == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            discount!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(subGroup)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        /**
         * The sixteen reads follow the write order above and fill the constructor parameters by
         * position. The two readDouble calls land on cost and rawPrice, and the discount flag is
         * read just before subGroup.
         */
        override fun createFromParcel(parcel: Parcel) = ProductData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else  DiscountData.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<out ProductData?> {
            return arrayOfNulls(size)
        }

    }
}
