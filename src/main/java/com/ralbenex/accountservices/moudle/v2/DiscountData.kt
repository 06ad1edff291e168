package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

/** A product's offer texts: the line above the price, the offer's name and its button text. */
data class DiscountData(
    var supDesc: String? = null,
    var discountDesc: String? = null,
    var buttonDesc: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(parcel: Parcel): DiscountData =
            DiscountData(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DiscountData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supDesc)
        dest.writeString(discountDesc)
        dest.writeString(buttonDesc)
    }
}
