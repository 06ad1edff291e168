/*
 * Carries a toast message, either as a string resource id or as literal text, plus an optional
 * lifecycle owner, and is made through the create factories. The msg methods overwrite fields on
 * an existing instance. Setting one kind of message leaves the other field unchanged, so one
 * instance can hold both a resId and a str, and consumers have to decide which one to show.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

class ToastPostData private constructor() {
    var own: LifecycleOwner? = null
        private set
    /**
     * Both resId and str stay null unless a constructor or msg call sets them.
     */
    var resId: Int? = null
        private set
    var str: String? = null
        private set

    /**
     * 根据 [resId] 创建 [ToastPostData]
     */
    private constructor(@StringRes resId: Int) : this() {
        this.resId = resId
    }

    /**
     * 根据 [own] 与 [str] 创建 [ToastPostData]
     */
    private constructor(own: LifecycleOwner?, str: String) : this() {
        this.own = own
        this.str = str
    }

    /**
     * 根据 [own] 与 [resId] 创建 [ToastPostData]
     */
    private constructor(own: LifecycleOwner?, @StringRes resId: Int?) : this() {
        this.own = own
        this.resId = resId
    }

    /**
     * 根据 [str] 创建 [ToastPostData]
     */
    private constructor(str: String) : this() {
        this.str = str
    }

    fun msg(own: LifecycleOwner, @StringRes resId: Int): ToastPostData {
        this.own = own
        this.resId = resId
        return this
    }

    /**
     * Unlike the other msg overloads, this one returns Unit, so it cannot be chained.
     */
    fun msg(own: LifecycleOwner, msg: String) {
        this.own = own
        this.str = msg
    }

    fun msg(@StringRes resId: Int): ToastPostData {
        this.resId = resId
        return this
    }

    fun msg(msg: String): ToastPostData {
        this.str = msg
        return this
    }

    companion object {
        /**
         * 根据 [resId] 创建 [ToastPostData]
         */
        @JvmStatic
        fun create(@StringRes resId: Int): ToastPostData {
            return ToastPostData(resId)
        }

        /**
         * 根据 [own] 与 [msg] 创建 [ToastPostData]
         */
        @JvmStatic
        fun create(own: LifecycleOwner, msg: String): ToastPostData {
            return ToastPostData(own, msg)
        }

        /**
         * 根据 [own] 与 [resId] 创建 [ToastPostData]
         */
        @JvmStatic
        fun create(own: LifecycleOwner, @StringRes resId: Int): ToastPostData {
            // Goes through the constructor that takes an owner and a nullable resId.
            return ToastPostData(own, Integer.valueOf(resId))
        }

        /**
         * 根据 [msg] 创建 [ToastPostData]
         */
        @JvmStatic
        fun create(msg: String): ToastPostData {
            return ToastPostData(msg)
        }
    }
}
