/*
 * The member classes nest the JSON shape: data holds memUIConfig and baseRoot, and memUIConfig
 * holds the Huawei product lists and the page flags. Every field is nullable, so a missing key
 * stays null. writeToParcel and createFromParcel must stay a pair, with one Gson string written
 * and one read and nothing else in the parcel between them.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The page configuration (/subPageConfig/findJson): the membership page's settings and the
 * server's base root. Parcelled as its JSON text.
 */
class RemoteBean(var data: Data? = null) : Parcelable {
    class Data(var memUIConfig: MemUIConfig? = null, var baseRoot: String? = null)

    class MemUIConfig(
        var huaweiProductConfig: HuaweiProductConfig? = null,
        var loginBeforeMemPage: Boolean? = null,
        var autoOpen: Int? = null,
        var backBtnVisible: Boolean? = null,
    )

    class HuaweiProductConfig(var subPds: List<HWPdsBean>? = null, var prePds: List<HWPdsBean>? = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<RemoteBean> {
        override fun createFromParcel(parcel: Parcel): RemoteBean =
            Gson().fromJson(parcel.readString(), RemoteBean::class.java)

        override fun newArray(size: Int): Array<RemoteBean?> = arrayOfNulls(size)
    }
}
