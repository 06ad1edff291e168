package com.ralbenex.accountservices

import android.app.Application
import android.content.Context

/**
 * Stand-in for the membership bridge JniLib, whose native library is not part of this project.
 * It answers "not a member" to every membership check, keeps nothing that is saved to it and has
 * no message texts of its own.
 */
object JniLib {

    @JvmStatic
    fun openNative(application: Application) {
    }

    @JvmStatic
    fun agreeToPrivacy(application: Application) {
    }

    @JvmStatic
    fun saveUser(vararg data: Any?) {
    }

    /** Membership check: always calls noVipFun. */
    @JvmStatic
    fun m(context: Context, noVipFun: () -> Unit, vipFun: (() -> Unit)?) {
        noVipFun()
    }

    /** Permanent membership: never. */
    @JvmStatic
    fun c(context: Context): Boolean = false

    /** Membership check before a purchase: always calls notMember. */
    @JvmStatic
    fun checkMembership(context: Context, member: () -> Unit, notMember: () -> Unit) {
        notMember()
    }

    /** No text of its own: callers fall back to their string resources. */
    @JvmStatic
    fun getMsg(code: Int): String = ""
}
