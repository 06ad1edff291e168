/*
 * Describes a purchasable product and carries it between Android components through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order. Each
 * nullable Int and the nested discount are preceded by a presence flag, where 0 means null and 1
 * means a value follows. The getters and checks derive display and subscription decisions from
 * productType, status, discount and offerUsedStatus.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * offerUsedStatus defaults to -1, which isHasDiscount treats like any value other than 1.
 */
open class ProductDataV2(
    var pid: Int? = null,
    var subject: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var desc: String? = null,
    var supDesc: String? = null,
    var buttonDesc: String? = null,
    var price: Double = 0.0,
    var productId: String? = null,
    var payType: Int? = null,
    var productType: Int? = null,
    var rightsType: Int? = null,
    var rightsNum: String? = null,
    var status: Int? = null,
    var discount: DiscountData? = null,
    var offerUsedStatus: Int = -1,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductDataV2> {
        override fun createFromParcel(parcel: Parcel): ProductDataV2 {
            // Kotlin evaluates constructor arguments left to right, so this argument order replays
            // the write order. For example, pid writes 1 then 42, so the first readInt sees 1 and
            // the second returns 42. Reordering any argument would shift every later read.
            return ProductDataV2(
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else DiscountData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ProductDataV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is true only when productType is exactly 1101; a null productType gives false.
     */
    open val isSub: Boolean
        get() = productType == 1101

    /**
     * Emptiness depends on pid alone, so a product with every other field set but no pid counts as
     * empty.
     */
    open fun isEmpty(): Boolean {
        return pid == null
    }

    /**
     * A null status is not equal to 0, so such a product is not shown.
     */
    fun isShow(): Boolean {
        return status == 0
    }

    /**
     * With a discount present, the default -1 or any value other than 1 gives true, and 1 gives
     * false. A null discount always gives false.
     */
    val isHasDiscount: Boolean get() {
        return offerUsedStatus != 1 && discount != null
    }

    override fun toString(): String {
        return "ProductDataV2(pid=$pid, subject=$subject, title=$title, subTitle=$subTitle, desc=$desc, supDesc=$supDesc, buttonDesc=$buttonDesc, price=$price, productId=$productId, payType=$payType, productType=$productType, rightsType=$rightsType, rightsNum=$rightsNum, status=$status, discount=$discount, offerUsedStatus=$offerUsedStatus)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The properties are mutable vars, so the null check does not smart-cast them and each branch
     * uses !!. Non-null price and offerUsedStatus are written without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (pid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pid!!)
            }
            writeString(subject)
            writeString(title)
            writeString(subTitle)
            writeString(desc)
            writeString(supDesc)
            writeString(buttonDesc)
            writeDouble(price)
            writeString(productId)
            if (payType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payType!!)
            }

            if (productType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productType!!)
            }

            if (rightsType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rightsType!!)
            }
            writeString(rightsNum)

            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }

            // The nested discount serialises itself into the same parcel after the flag, and the
            // reader hands the parcel to DiscountData.CREATOR at that position.
            if (discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                discount!!.writeToParcel(this, flags)
            }
            // This is written last and read last, with no presence flag.
            writeInt(offerUsedStatus)
        }
    }
}
