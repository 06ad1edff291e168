/*
 * Wraps an optional PayStatusData in a BaseModel response and parcels it behind a presence flag. A
 * 0 means no data follows; a 1 means the nested PayStatusData fields follow.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 支付状态返回体
 */
@Keep
class PayStatusModel(
    var data: PayStatusData? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int flag must be written before the nested fields, because createFromParcel reads it
        // first to decide whether to read anything more.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayStatusModel> {
        override fun createFromParcel(parcel: Parcel): PayStatusModel {
            // Reading must take exactly what PayStatusData.writeToParcel wrote and in the same
            // order; otherwise later reads from a shared parcel go out of step.
            return PayStatusModel(
                if (parcel.readInt() == 0) null else PayStatusData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<out PayStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
