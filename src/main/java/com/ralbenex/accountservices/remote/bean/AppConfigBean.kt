/*
 * Gson writes the whole bean, data included, as one string and reads it back, so writeToParcel and
 * createFromParcel share no field order; every parcel and unparcel builds its own Gson instance.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** The app configuration (/appConfig/json/findConfigJson). Parcelled as its JSON text. */
class AppConfigBean(var data: AppConfigDataBean? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean =
            Gson().fromJson(parcel.readString(), AppConfigBean::class.java)

        override fun newArray(size: Int): Array<AppConfigBean?> = arrayOfNulls(size)
    }
}
