/*
 * Sends a list of booleans through a Parcel as a count followed by one int per flag, 1 for true
 * and 0 for false. Creator reads them back in the same order.
 */
package com.obdefen.engineeringcamera.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class SaveSwitchSateData(val map: List<Boolean>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveSwitchSateData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so that createFromParcel knows how many ints to read. An
        // empty list writes only 0.
        parcel.writeInt(map.size)
        for (boolean in map) parcel.writeInt(if (boolean) 1 else 0)
    }

    class Creator : Parcelable.Creator<SaveSwitchSateData> {
        override fun createFromParcel(parcel: Parcel): SaveSwitchSateData {
            val size = parcel.readInt()
            val arrayList = ArrayList<Boolean>(size)
            // Any nonzero int is read back as true.
            for (index in 0 until size) arrayList.add(parcel.readInt() != 0)
            return SaveSwitchSateData(arrayList)
        }

        override fun newArray(size: Int): Array<SaveSwitchSateData?> {
            return arrayOfNulls(size)
        }
    }
}
