/*
 * Describes a one-key phone login helper that is initialised with an activity, prefetches the
 * number and requests a verification token. Results arrive through the registered callbacks, as an
 * AliResult code plus optional TokenRetData; AliResult has source retention, so it is not kept in
 * compiled classes.
 */
package com.ralbenex.accountservices.manager

import android.app.Activity
import android.content.Intent

interface IAli {

    @Retention(AnnotationRetention.SOURCE)
    annotation class AliResult {
        companion object {
            const val SUCCESS = 1000
            const val CANCEL = 1002
            const val UNKNOWN_ERROR = 2003
            const val AUTHPAGE_SUCCESS = 2004
            const val AUTHPAGE_FAIL = 2005
        }
    }
    
    /**
     * 获取是否勾选了隐私协议
     */
    val ifPrivacyChecked:Boolean

    fun initAli(activity: Activity)

    /**
     * 预取号
     */
    fun accelerateLoginPage()

    /**
     * 获取阿里云校验token
     */
    fun getLoginTokenFromAli()

    /**
     * 退出登录
     */
    fun quitLoginView()

    /**
     * getLoginTokenFromAli returns nothing, so these callbacks are the only way its outcome
     * reaches the caller.
     */
    fun setOnActivityResult(onActivityResult: (Int, Int, Intent?) -> Unit)
    fun setOnTokenGetSuccess(tokenResult: (Int, TokenRetData?) -> Unit)
    fun setOnTokenGetFail(tokenResult: (Int, TokenRetData?) -> Unit)
}
