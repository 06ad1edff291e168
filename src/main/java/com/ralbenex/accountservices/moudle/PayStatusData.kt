/*
 * Holds the status string a payment method returns and answers yes/no questions by comparing it
 * with fixed literals. It also writes and reads that one string through a Parcel so the object can
 * be passed between Android components.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

/**
 * 支付状态返回信息
 */
@Keep
data class PayStatusData(
    var subStatus: String? = null // 支付方式返回的状态
) : Data(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // 支付宝订阅是否为未签约状态
    open fun isAliSubStateNoSign(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "UNSIGN" == subStatus
    }

    /**
     * True only when subStatus is exactly "NORMAL"; a null or empty value gives false.
     */
    open fun isAliSubStateNormal(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "NORMAL" == subStatus
    }

    // 是否需要重新请求订阅状态
    open fun isNeedResumeRequestSubState(): Boolean {
        // Unlike the two checks above, this one has no emptiness test, but a null subStatus still
        // compares unequal, so it returns false.
        return "NEED_RESUME_REQUEST_SUB_STATE" == subStatus
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subStatus)
    }

    companion object CREATOR : Parcelable.Creator<PayStatusData> {
        override fun createFromParcel(parcel: Parcel) = PayStatusData(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<out PayStatusData?> {
            return arrayOfNulls(size)
        }
    }


}
