/*
 * Wraps an optional ResetNameAndAvatarData in a BaseModel response and parcels it behind an int
 * flag. Reading it back produces either null or a freshly built data object.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 重置用户名以及用户图片
 */
@Keep
class ResetNameAndAvatarModel(
    var data: ResetNameAndAvatarData? = null,
    ):BaseModel(),Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells createFromParcel whether to call ResetNameAndAvatarData.CREATOR or stop,
        // so the two sides must stay in step.
        if (data == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            data!!.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResetNameAndAvatarModel> {
        override fun createFromParcel(parcel: Parcel): ResetNameAndAvatarModel {
            return ResetNameAndAvatarModel(
                if (parcel.readInt() == 0) null else ResetNameAndAvatarData.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<out ResetNameAndAvatarModel?> = arrayOfNulls(size)
    }
}
