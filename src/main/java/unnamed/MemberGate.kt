package unnamed

import android.app.Activity
import com.ralbenex.accountservices.JniLib

/** Runs one of two actions by the user's membership, as the native membership bridge reports it. */
object MemberGate {
    @JvmStatic
    fun check(activity: Activity, nonMember: () -> Unit, member: () -> Unit) {
        JniLib.m(activity, nonMember, member)
    }
}
