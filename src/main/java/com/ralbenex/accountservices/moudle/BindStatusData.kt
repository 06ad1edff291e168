/*
 * Parcelable record of five binding flags, the miOpenid and hwOpenid identifiers and the mobile
 * number, all defaulting to false or null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

data class BindStatusData(
    // QQ
    var isBindQQ: Boolean = false,
    // 手机号
    var isBindMobile: Boolean = false,
    // 华为
    var isBindHuawei: Boolean = false,
    // 微信
    var isBindWechat: Boolean = false,
    // 小米
    var isBindXiaomi: Boolean = false,
    var miOpenid: String? = null,
    var hwOpenid: String? = null,
    var mobile: String? = null
) : Data(), Parcelable {

    /**
     * Reads five ints, each nonzero value meaning true, then three nullable strings, in the same
     * order writeToParcel uses. Reordering either side would misalign every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Booleans are written as 1 or 0 because the reading constructor tests for nonzero. For
     * example, with only isBindMobile true, the five ints are 0, 1, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBindQQ) 1 else 0)
        parcel.writeInt(if (isBindMobile) 1 else 0)
        parcel.writeInt(if (isBindHuawei) 1 else 0)
        parcel.writeInt(if (isBindWechat) 1 else 0)
        parcel.writeInt(if (isBindXiaomi) 1 else 0)
        parcel.writeString(miOpenid)
        parcel.writeString(hwOpenid)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindStatusData> {
        override fun createFromParcel(parcel: Parcel): BindStatusData {
            return BindStatusData(parcel)
        }

        override fun newArray(size: Int): Array<BindStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
