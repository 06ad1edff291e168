/*
 * Carries one nullable code string through an Android Parcel. writeToParcel writes only that
 * string, and CREATOR reads it back in the same single step. newArray gives null-filled arrays of
 * the requested size.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * 二维码数据模型
 */
data class QrCodeData(
    var code: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QrCodeData> {
        override fun createFromParcel(parcel: Parcel): QrCodeData {
            return QrCodeData(parcel.readString())
        }

        override fun newArray(size: Int): Array<QrCodeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }
}
