/*
 * Holds the fields of an app update check as a parcelable value. writeToParcel and
 * CREATOR.createFromParcel must list the fields in the same order: updateUrl, lastVersion,
 * minVersion, forceUpdate, isUpdate, updateDesc. A parcel is read back by position, not by name.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

data class CheckAppInfoData(var updateUrl: String? = null,
    var lastVersion: String? = null,
    var minVersion: String? = null,
    var forceUpdate: Int = 0,
    var isUpdate: Int = 0,
    var updateDesc: String? = null,
) : Data(), Parcelable {
    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(updateUrl)
            writeString(lastVersion)
            writeString(minVersion)
            writeInt(forceUpdate)
            writeInt(isUpdate)
            writeString(updateDesc)

        }
    }

    companion object CREATOR : Parcelable.Creator<CheckAppInfoData> {
        /**
         * Reads the values in the same order writeToParcel wrote them; if either side is
         * reordered, values land in the wrong properties, for example forceUpdate would receive
         * the int written for isUpdate.
         */
        override fun createFromParcel(parcel: Parcel): CheckAppInfoData {
            return CheckAppInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckAppInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
