/*
 * Declares the contract for a loading indicator. It has a family of show overloads that differ in
 * where the text comes from (a string resource, a string, or both), whether a mask is shown, an
 * optional cancel area, and a delay in milliseconds. It also has hide and two cancel switches.
 * Every delay defaults to 0.
 */
package com.ralbenex.commonbase.base.interfaces

import android.graphics.RectF

interface ILoadDialog {

    /**
     *  显示加载出来
     *
     *  @param isShowMask 是否显示遮罩
     *  @param delayTime  延迟时间戳，1/1000 秒
     */
    fun show(isShowMask: Boolean, delayTime: Long = 0L)

    /**
     *
     *  @param resId      文本内容
     *  @param isShowMask 是否显示遮罩
     *  @param delayTime  延迟时间戳，1/1000 秒
     */
    fun show(resId: Int, isShowMask: Boolean, delayTime: Long = 0L)

    /**
     *  显示进度条
     *
     *  @param delayTime  延迟时间戳，1/1000 秒
     */
    fun show(delayTime: Long = 0L)

    /**
     *  显示可自定义文本的进度条
     *
     *  @param resId     文本内容
     *  @param delayTime 延迟时间戳，1/1000 秒
     */
    fun show(resId: Int, delayTime: Long = 0L)

    /**
     *  显示一个可自定义文本并且可带有标记的进度条
     *
     *  @param resId      文本
     *  @param str        标记
     *  @param isShowMask 是否显示遮罩
     *  @param delayTime  延迟时间戳，1/1000 秒
     */
    fun show(resId: Int?, str: String?, isShowMask: Boolean, delayTime: Long = 0L)

    /**
     *  显示一个可自定义文本的进度条，自定义文本从 str 参数传递过来
     *
     *  @param str       文本
     *  @param delayTime 延迟时间戳，1/1000 秒
     */
    fun show(str: String?, delayTime: Long = 0L)

    /**
     * Same as show(str, delayTime), but the caller also chooses the mask for plain-string text.
     */
    fun show(str: String?, isShowMask: Boolean, delayTime: Long = 0L)

    /**
     * Takes a RectF cancel area instead of text, and the mask defaults to off here.
     */
    fun show(cancelRectF: RectF, isShowMask: Boolean = false, delayTime: Long = 0L)

    /**
     *  隐藏进度条
     */
    fun hide()

    /**
     *  进度条是否可取消显示
     *
     *  @param isCancelable true|false
     */
    fun setLoadCancelable(isCancelable: Boolean)

    /**
     *  进度条是否可点击取消显示
     *
     *  @param isCancelable true|false
     */
    fun setLoadCanceledOnTouchOutside(isCancelable: Boolean)
}
