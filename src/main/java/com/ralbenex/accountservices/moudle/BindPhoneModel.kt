/*
 * Parcelable BaseModel subclass that writes only the int 1 to a parcel.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class BindPhoneModel() : BaseModel() {

    /**
     * Reads back and ignores that one int, so a restored instance always has code -1 and msg null.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneModel> {
        override fun createFromParcel(parcel: Parcel): BindPhoneModel {
            return BindPhoneModel(parcel)
        }

        override fun newArray(size: Int): Array<BindPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
