/*
 * A parcelable model with no fields of its own. writeToParcel writes one int and createFromParcel
 * reads exactly one int before returning a new instance, so anything read after it stays in
 * position.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class ConfirmStatusModel() : BaseModel() {

    companion object CREATOR : Parcelable.Creator<ConfirmStatusModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmStatusModel {
            parcel.readInt()
            return ConfirmStatusModel()
        }

        override fun newArray(size: Int): Array<ConfirmStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker value only; the model carries no parcelled state
        dest.writeInt(1)
    }

}
