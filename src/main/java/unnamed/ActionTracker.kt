package unnamed

import android.content.Context
import com.ralbenex.accountservices.JniLib

/**
 * Runs one of two actions by membership: nonMember for a user without membership, member for a
 * member (the check is the membership bridge's, JniLib.m). Every name is the same split; callers
 * use it to gate member features and to report a click as a member's or not.
 */
object ActionTracker {
    @JvmStatic
    fun track(context: Context, nonMember: Function0<*>, member: Function0<*>) {
        JniLib.m(context, { nonMember.invoke() }, { member.invoke() })
    }

    @JvmStatic
    fun runForMembership(context: Context, nonMember: Function0<*>, member: Function0<*>) =
        track(context, nonMember, member)

    @JvmStatic
    fun runByMembership(context: Context, nonMember: Function0<*>, member: Function0<*>) =
        track(context, nonMember, member)

    @JvmStatic
    fun show(context: Context, nonMember: Function0<*>, member: Function0<*>) = track(context, nonMember, member)
}
