/*
 * Holds LiveEventBus channels for toast and loading dialog events, and wraps posting to and
 * observing them. Senders post ToastPostData or LoadingDialogPostData, and observers registered
 * with a lifecycle owner receive them. Delayed posts pass the data's own field as the lifecycle
 * owner to postDelay.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

import com.blankj.utilcode.util.LogUtils

object ToastLoadDLiveDataBus {
    private val Toast: Observable<ToastPostData> = LiveEventBus.get("toast", ToastPostData::class.java)
    private val LOAD_DIALOG: Observable<LoadingDialogPostData> = LiveEventBus.get("load_dialog")
    private val SHOW_LOAD_DIALOG_NO_MASK: Observable<Any> = LiveEventBus.get("show_load_dialog_no_mask")
    private val SHOW_LOAD_DIALOG_TITLE_RES: Observable<Int> =
        LiveEventBus.get("show_load_dialog_title_res", Int::class.java)
    private val SHOW_LOAD_DIALOG_TITLE_STR: Observable<String> =
        LiveEventBus.get("SHOW_LOAD_DIALOG_TITLE_STR", String::class.java)
    private val HIDE_LOAD_DIALOG: Observable<Any> = LiveEventBus.get("hide_load_dialog")

    @JvmStatic
    fun observeToast(owner: LifecycleOwner, observer: (ToastPostData) -> Unit) {
        Toast.observe(owner) { observer(it) }
    }

    @JvmStatic
    fun postToast(data: ToastPostData) {
        Toast.post(data)
    }

    @JvmStatic
    fun postDelayToast(data: ToastPostData, delay: Long) {
        Toast.postDelay(data.own, data, delay)
    }

    fun observeLoadDialog(owner: LifecycleOwner, observer: (LoadingDialogPostData) -> Unit) {
        LOAD_DIALOG.observe(owner) { observer(it) }
    }

    @JvmStatic
    var logSwitch = false

    fun postLoadDialog(data: LoadingDialogPostData) {
        LOAD_DIALOG.post(data)
    }

    fun postDelayLoadDialog(data: LoadingDialogPostData, delay: Long) {
        // When logSwitch is on, the debug line is printed with a stack depth of 10 so the calling
        // chain shows, and the depth is set to 1 afterwards.
        if (logSwitch) {
            // 输出日志前临时调整日志配置，输出后恢复
            val config = LogUtils.getConfig()
            config.setStackDeep(10)
            LogUtils.d("postDelayLoadDialog")
            config.setStackDeep(1)
        }
        LOAD_DIALOG.postDelay(data.own, data, delay)
    }
}
