/*
 * Parcelable subclass of BaseModel whose parcel form is the single int 1.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class BindAuthModel() : BaseModel() {

    /**
     * Consumes the one int written by writeToParcel and discards it, so code and msg keep their
     * defaults of -1 and null.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BindAuthModel> {
        override fun createFromParcel(parcel: Parcel): BindAuthModel {
            return BindAuthModel(parcel)
        }

        override fun newArray(size: Int): Array<BindAuthModel?> {
            return arrayOfNulls(size)
        }
    }
}
