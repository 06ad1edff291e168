/*
 * Wraps an optional GetMobileData. It writes an int flag, 0 when the data is absent and 1 when
 * present, ahead of the data's string. CREATOR checks the flag, so null data is restored as null
 * without reading a string.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class GetMobileModel(var data: GetMobileData? = null) : BaseModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The data property is a var and cannot be smart-cast, so it is copied to a local before
        // the null check.
        val dat = data;
        if (dat == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dat.writeToParcel(dest, flags);
        }
    }


    companion object CREATOR : Parcelable.Creator<GetMobileModel> {
        override fun createFromParcel(parcel: Parcel): GetMobileModel {
            // A leading 0 marks an absent data object
            return GetMobileModel(
                if (parcel.readInt() == 0) null else GetMobileData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetMobileModel?> {
            return arrayOfNulls(size)
        }
    }
}
