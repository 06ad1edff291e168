/*
 * Returns the receiver as OnLoadDialogToastOwner when it implements that interface, and null
 * otherwise. JvmName fixes the Java-facing class name.
 */
@file:JvmName("OnLoadDialogOwnerKt")

package com.ralbenex.commonbase.base.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.getLoadDialogOwner(): OnLoadDialogToastOwner? {
    return if (this is OnLoadDialogToastOwner) {
        this
    } else {
        return null
    }
}

fun Fragment.getLoadDialogOwner(): OnLoadDialogToastOwner? {
    return if (this is OnLoadDialogToastOwner) {
        this
    } else {
        return null
    }
}
