/*
 * Parcelable base result holding a status code, which defaults to -1, and an optional message. The
 * parcel constructor reads the int and then the string, in the same order writeToParcel writes
 * them.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

open class BaseModel(var code: Int = -1, var msg: String? = null) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    fun create() {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(parcel: Parcel): BaseModel {
            return BaseModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
