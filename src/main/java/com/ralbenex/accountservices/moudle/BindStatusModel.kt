/*
 * Parcelable wrapper around an optional BindStatusData. Its parcel form is a presence flag,
 * followed by the data's own fields when the flag is 1.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class BindStatusModel(var data: BindStatusData? = null) : BaseModel() {

    /**
     * A leading 0 means no data. Any other value hands the rest of the parcel to BindStatusData's
     * creator, so the flag must be read first.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BindStatusData.CREATOR.createFromParcel(parcel)
    ) {

    }

    /**
     * BaseModel's code and msg are not written here, so a restored instance gets their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val m = data
        if (m == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            m.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindStatusModel> {
        override fun createFromParcel(parcel: Parcel): BindStatusModel {
            return BindStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<BindStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
