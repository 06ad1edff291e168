/*
 * Wraps an optional CheckAppInfoData for parcelling. writeToParcel writes an int presence flag and
 * then the data's own fields, and CREATOR reads the flag first to decide whether to rebuild the
 * data or return null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class CheckAppInfoModel(var data: CheckAppInfoData? = null) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<CheckAppInfoModel> {
        override fun createFromParcel(parcel: Parcel): CheckAppInfoModel {
            // A leading 0 marks an absent data object
            return CheckAppInfoModel(
                if (parcel.readInt() == 0) null else CheckAppInfoData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckAppInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is a var, so it is copied to a local; the null check and the write then use
        // the same reference and the smart cast is allowed.
        val dat = data;
        if (dat == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dat.writeToParcel(dest, flags);
        }
    }

}
