/*
 * Extension helpers on IPurchase that show or hide the loading dialog and show toasts through the
 * activity's load-dialog owner, gated by the request's showLoadDialog and showToast flags. Each
 * helper looks up the owner from the activity on every call. When the flag is off, or the owner is
 * missing while the flag is on, it only logs an error and shows nothing.
 */
package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity

import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.commonbase.base.interfaces.getLoadDialogOwner

fun IPurchase.hideLoadDialog(activity: ComponentActivity, purchaseReq: PurchaseReq) {
    val onLoadDialogToastOwner = activity.getLoadDialogOwner()
    if (purchaseReq.showLoadDialog) {
        if (onLoadDialogToastOwner != null) {
            onLoadDialogToastOwner.hideLoad()
        } else AsLog.loge("hideLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else AsLog.loge1("IPurchase", "hideLoadDialog: purchaseReq.getShowLoadDialog() is false")
}

/**
 * The defaults pass isShowMask true, a zero delay and a null message straight through to the
 * owner's showLoad.
 */
fun IPurchase.showLoadDialog(
    activity: ComponentActivity, purchaseReq: PurchaseReq, isShowMask: Boolean = true, delayTime: Long = 0L, msg: String? = null
) {
    val onLoadDialogToastOwner = activity.getLoadDialogOwner()
    if (purchaseReq.showLoadDialog) {
        if (onLoadDialogToastOwner != null) {
            onLoadDialogToastOwner.showLoad(msg, isShowMask, delayTime)
        } else AsLog.loge("showLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else AsLog.loge1("IPurchase", "showLoadDialog: purchaseReq.getShowLoadDialog() is false")
}

/**
 * A null msg is dropped with no log even when showToast is on, so only a non-null message ever
 * reaches the owner.
 */
fun IPurchase.toast(activity: ComponentActivity, purchaseReq: PurchaseReq, msg: String? = null) {
    val onLoadDialogToastOwner = activity.getLoadDialogOwner()
    if (purchaseReq.showToast) {
        if (msg != null)
            if (onLoadDialogToastOwner != null) {
                onLoadDialogToastOwner.toast(msg)
            } else AsLog.loge("toast: onLoadDialogToastOwner is null ,but purchaseReq.getShowToast() is true, msg = $msg")
    } else AsLog.loge1("IPurchase", "toast: purchaseReq.getShowToast() is false")
}
