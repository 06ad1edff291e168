/*
 * Sends a list of WaterMarkBean through a Parcel as a count followed by each element written with
 * writeParcelable. Creator rebuilds the list by reading that many parcelables with this class's
 * class loader.
 */
package com.obdefen.engineeringcamera.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class WaterMarkBeans(
    val temp: List<WaterMarkBean>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterMarkBeans> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(temp.size)
        // Reading must follow the same order, because a Parcel holds no field names.
        for (waterMarkBean in temp) parcel.writeParcelable(waterMarkBean, flags)
    }

    class Creator : Parcelable.Creator<WaterMarkBeans> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WaterMarkBeans {
            val size = parcel.readInt()
            val arrayList = ArrayList<WaterMarkBean?>(size)
            // readParcelable returns a nullable type, so the list is built as nullable and then
            // cast to List<WaterMarkBean> without a check.
            for (index in 0 until size) arrayList.add(parcel.readParcelable(WaterMarkBeans::class.java.classLoader))
            return WaterMarkBeans(arrayList as List<WaterMarkBean>)
        }

        override fun newArray(size: Int): Array<WaterMarkBeans?> {
            return arrayOfNulls(size)
        }
    }
}
