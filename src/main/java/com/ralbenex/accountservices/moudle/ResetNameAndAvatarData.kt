/*
 * Holds a user name and avatar value and parcels them as two strings. A null string survives the
 * round trip as null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 重置用户名以及用户图片
 */
@Keep
data class ResetNameAndAvatarData(
    var userName: String? = null, // 用户名
    var userAvatar: String? = null // 用户头像
): Data(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(userAvatar)
    }

    companion object CREATOR : Parcelable.Creator<ResetNameAndAvatarData> {
        /**
         * The reads follow the write order, userName then userAvatar; swapping either side would
         * exchange the two fields.
         */
        override fun createFromParcel(parcel: Parcel) = ResetNameAndAvatarData(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<out ResetNameAndAvatarData?> = arrayOfNulls(size)
    }



}
