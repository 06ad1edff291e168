/*
 * A parcelable holder for one nullable mobile string. It is written and read as a single string,
 * so a null mobile comes back as null, and the CREATOR builds a new instance from it.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

data class GetMobileData(var mobile: String? = null) : Data(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<GetMobileData> {
        override fun createFromParcel(parcel: Parcel): GetMobileData {
            return GetMobileData(parcel.readString())
        }

        override fun newArray(size: Int): Array<GetMobileData?> {
            return arrayOfNulls(size)
        }
    }


}
