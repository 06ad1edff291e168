/*
 * Describes a host that owns an ILoadDialog and exposes shorthand loading and toast calls. The
 * showLoad overloads default the mask to on and the delay to 0. The delayShowLoad methods forward
 * to those overloads with the same arguments but a 500 ms default delay.
 */
package com.ralbenex.commonbase.base.interfaces

import androidx.annotation.StringRes

interface OnLoadDialogToastOwner {

    /**
     * Abstract, so each implementer decides which ILoadDialog instance backs it.
     */
    val loadDialog: ILoadDialog?

    /**
     *  显示加载出来
     *
     *  @param isShowMask 是否显示遮罩
     *  @param delayTime  延迟时间戳，1/1000 秒
     */
    fun showLoad(isShowMask: Boolean = true, delayTime: Long = 0L)

    /**
     *  显示一个可自定义文本的进度条，自定义文本从 tag 参数传递过来
     *
     *  @param tag       文本
     *  @param isShowMask 是否显示遮罩
     *  @param delayTime 延迟时间戳，1/1000 秒
     */
    fun showLoad(tag: String?, isShowMask: Boolean = true, delayTime: Long = 0L)

    /**
     * Int-tag counterpart of the String-tag showLoad, with the same mask and delay defaults.
     */
    fun showLoad(tagId: Int, isShowMask: Boolean = true, delayTime: Long = 0L)

    /**
     * Owner-level counterpart of ILoadDialog.setLoadCancelable.
     */
    fun setLoadDialogCancelable(isCancelable: Boolean)

    /**
     *  进度条是否可点击取消显示
     *
     *  @param isCancelable true|false
     */
    fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean)

    /**
     * For example, delayShowLoad() becomes showLoad(true, 500).
     */
    fun delayShowLoad(isShowMask: Boolean = true, delayTime: Long = 500L) {
        showLoad(isShowMask, delayTime)
    }

    fun delayShowLoad(tag: String, isShowMask: Boolean = true, delayTime: Long = 500L) {
        showLoad(tag, isShowMask = isShowMask, delayTime = delayTime)
    }

    fun delayShowLoad(tagId: Int, isShowMask: Boolean = true, delayTime: Long = 500L) {
        showLoad(tagId, isShowMask = isShowMask, delayTime = delayTime)
    }

    /**
     *  隐藏进度条
     */
    fun hideLoad()

    /**
     *  Activity 弹出 Toast 的方法
     *
     *  @param str 文本
     */
    fun toast(str: String)

    /**
     *  Activity 弹出 Toast 的方法
     *
     *  @param stringRes 文本
     */
    fun toast(@StringRes stringRes: Int)
}
