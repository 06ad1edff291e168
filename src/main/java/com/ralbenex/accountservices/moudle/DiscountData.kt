/*
 * Describes a discount offer as a parcelable value made of six int codes, a price and four
 * nullable strings. The helper methods turn the int codes into booleans, and writeToParcel and
 * CREATOR must list the fields in the same order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

data class DiscountData(
    var isDiscount:Int = 0,
    var discountSampleType:Int = 0,
    var discountSamplePeriod:Int = 0,
    var discountPeriod:Int = 0,
    var discountPeriodType:Int = 0,
    var discountType:Int = 0,
    var discountPrice:Double = 0.0,
    var discountName:String? = null,
    var discountDesc:String?= null,
    var discountEndTime:String?= null,
    var discountStartTime:String?=null,
):Parcelable{

    /**
     * Returns true only when isDiscount is exactly 1; 0 or any other value counts as no discount.
     */
    fun getIsDiscount(): Boolean = isDiscount == 1


    /**
     * A discountType of 1 returns true here and a value of 2 makes isFreeTrial true; any other
     * value makes both return false.
     */
    fun isFirstDiscount():Boolean  = discountType == 1

    fun isFreeTrial():Boolean = discountType == 2

    companion object CREATOR : Parcelable.Creator<DiscountData> {
        /**
         * Reads the values by position: six ints, then one double, then four strings, matching the
         * order in writeToParcel. The start and end times are kept as the raw strings that were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): DiscountData {
            return DiscountData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountData?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isDiscount);
        dest.writeInt(discountSampleType);
        dest.writeInt(discountSamplePeriod);
        dest.writeInt(discountPeriod);
        dest.writeInt(discountPeriodType);
        dest.writeInt(discountType);
        dest.writeDouble(discountPrice);
        dest.writeString(discountName);
        dest.writeString(discountDesc);
        dest.writeString(discountEndTime);
        dest.writeString(discountStartTime);
    }

}
