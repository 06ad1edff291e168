/*
 * Fluent settings object for a loading dialog request, made through create and chained setters
 * that each return the same instance. Setting a message, resource id, delay or the no-mask flag
 * also sets isShow back to true, so any hide() placed before them is undone. hide() must come last
 * in the chain for the request to hide the dialog.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner

class LoadingDialogPostData private constructor() {
    var own: LifecycleOwner? = null
        private set
    var msg: String? = null
        private set
    var resId: Int? = null
        private set
    /**
     * The getter is named getIsShow for Java callers instead of the default isShow.
     */
    @get:JvmName("getIsShow")
    var isShow: Boolean = true
        private set
    var delay: Long = 0L
        private set
    var noMask = false
        private set

    var cancelable = true
        private set
    var canceledOnTouchOutside = false
        private set

    fun cancelable(cancelable: Boolean): LoadingDialogPostData {
        this.cancelable = cancelable
        return this
    }

    fun own(own: LifecycleOwner): LoadingDialogPostData {
        this.own = own
        return this
    }

    fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): LoadingDialogPostData {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun delay(delay: Long): LoadingDialogPostData {
        this.delay = delay
        this.isShow = true
        return this
    }

    fun hide(): LoadingDialogPostData {
        this.isShow = false
        return this
    }

    fun show(): LoadingDialogPostData {
        this.isShow = true
        return this
    }

    fun msg(msg: String): LoadingDialogPostData {
        this.msg = msg
        this.isShow = true
        return this
    }

    fun resId(resId: Int): LoadingDialogPostData {
        this.resId = resId
        this.isShow = true
        return this
    }

    fun noMask(): LoadingDialogPostData {
        this.noMask = true
        this.isShow = true
        return this
    }

    companion object {
        @JvmStatic
        fun create(own: LifecycleOwner): LoadingDialogPostData {
            // Sets the owner, which postDelayLoadDialog later passes to postDelay.
            return LoadingDialogPostData().own(own)
        }

        @JvmStatic
        fun create(): LoadingDialogPostData {
            return LoadingDialogPostData()
        }
    }
}
