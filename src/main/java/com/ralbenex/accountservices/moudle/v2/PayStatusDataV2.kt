/*
 * Holds a single nullable subStatus string that can travel in an Android Parcel, and offers checks
 * that match it against fixed status strings. Each check compares the string exactly and
 * case-sensitively, and a null status makes every check false.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ralbenex.accountservices.moudle.Data

data class PayStatusDataV2(var subStatus: String? = null) : Data(), Parcelable {
    companion object CREATOR : Parcelable.Creator<PayStatusDataV2> {
        override fun createFromParcel(parcel: Parcel): PayStatusDataV2 {
            return PayStatusDataV2(parcel.readString())
        }

        override fun newArray(size: Int): Array<PayStatusDataV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is true only for the exact string "NORMAL". Null or empty fails the emptiness test
     * first.
     */
    fun isAliSubStateNormal(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "NORMAL" == subStatus
    }

    fun isAliSubStateNoSign(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "UNSIGN" == subStatus
    }

    /**
     * String equality on a nullable value, so null simply yields false.
     */
    fun isNeedResumeRequestSubState(): Boolean {
        return "NEED_RESUME_REQUEST_SUB_STATE" == subStatus
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes one string, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subStatus)
    }
}
