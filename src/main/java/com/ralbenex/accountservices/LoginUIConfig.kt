/*
 * Adapts a one-key phone-number login helper from BaseAliOneKeyUIConfig to the IAli interface.
 * Token results from the helper pass through handleTokenSuccess or handleTokenFailure, which map
 * the TokenRet code to a numeric result code, copy its fields into a TokenRetData and call the
 * caller's lambda. configAuthPage builds the authorization page from AccountConfig's
 * aliAccountConfig and does nothing unless mActivity and that config are both non-null, so init
 * must run first. The page's click listener routes events to handleAuthPageEvent, which flips
 * isAgreePrivacy; ifPrivacyChecked reads that flag.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.Toast
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.accountservices.manager.TokenRetData
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.model.TokenRet
import com.blankj.utilcode.util.LogUtils

class LoginUIConfig : BaseAliOneKeyUIConfig(), IAli {

    /**
     * Stores a wrapper in the base class's onTokenSuccessListener, so each call replaces the
     * previous callback; the caller's lambda only ever sees the mapped code, never the raw
     * TokenRet.
     */
    override fun setOnTokenGetSuccess(tokenResult: (Int, TokenRetData?) -> Unit) {
        onTokenSuccessListener = { tokenRet -> handleTokenSuccess(this, tokenResult, tokenRet) }
    }

    /**
     * Replaces onTokenFailedListener the same way; the failure path always hides the login loading
     * before reporting.
     */
    override fun setOnTokenGetFail(tokenResult: (Int, TokenRetData?) -> Unit) {
        onTokenFailedListener = { tokenRet -> handleTokenFailure(this, tokenResult, tokenRet) }
    }

    override fun accelerateLoginPage() {
        // Passes 3000 * 10, that is 30000, to the base class overload.
        accelerateLoginPage(3000 * 10)
    }

    override fun getLoginTokenFromAli() {
        getLoginToken()
    }

    override fun initAli(activity: Activity) {
        init(activity)
    }

    /**
     * Every activity result the helper reports is forwarded unchanged to the given lambda;
     * registering again replaces the earlier listener.
     */
    override fun setOnActivityResult(onActivityResult: (Int, Int, Intent?) -> Unit) {
        phoneNumberAuthHelper.setActivityResultListener { requestCode, resultCode, data ->
            dispatchActivityResult(onActivityResult, requestCode, resultCode, data)
        }
    }

    override fun quitLoginView() {
        // 关闭授权页。
        phoneNumberAuthHelper.quitLoginPage()

    }

    /**
     * Only meaningful after configAuthPage has seeded isAgreePrivacy; before that it reads false.
     */
    override val ifPrivacyChecked: Boolean get()  = isAgreePrivacy


    /**
     * Set from privacyState in configAuthPage, then toggled by the 700003 click event in handleAuthPageEvent.
     */
    private var isAgreePrivacy:Boolean = false

    /**
     * Returns silently, leaving the helper untouched, when mActivity or aliAccountConfig is null.
     */
    override fun configAuthPage() {
        val activity = mActivity?:return
        val aliAccountConfig = AccountConfig.getInstance().aliAccountConfig ?:return
        // Reseeded on every call, so the flag starts each page build from the same state as
        // setPrivacyState below.
        isAgreePrivacy = aliAccountConfig.privacyState

        //一键登录授权页布局自定义与控件自定义部分。
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        // Clearing all four kinds of registration before adding the layout keeps repeated
        // configAuthPage calls from registering the custom layout more than once.
        phoneNumberAuthHelper.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
        phoneNumberAuthHelper.removePrivacyRegisterXmlConfig()

        // This orientation only feeds updateScreenSize; the AuthUIConfig below takes
        // aliAccountConfig.authPageOrientation instead.
        var authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Only on API level 26 exactly does the value switch from sensor portrait to
        // SCREEN_ORIENTATION_BEHIND.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }



        // The XML layout and its AuthPageLayoutListener both come from the same aliAccountConfig
        // instance read above.
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(aliAccountConfig.layoutID,AuthPageLayoutListener(aliAccountConfig))
                .build())

        // Runs before the builder, which reads mScreenWidthDp and mScreenHeightDp for the default
        // privacy alert size.
        updateScreenSize(activity, authPageOrientation)


        // Zero or negative alert sizes fall back to screen-based values: width 360 dp gives 360 *
        // 0.75 = 270, height 640 dp gives 640 / 4 = 160. The float literal 3 / 4f keeps the factor
        // from truncating to zero as integer division would.
        authUIConfig =
            AuthUIConfig.Builder()
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setLogBtnText(aliAccountConfig.logBenText)
                .setLogBtnTextColor(aliAccountConfig.logBtnTextColor)
                .setLogBtnWidth(aliAccountConfig.logBtnWidth)
                .setLogBtnHeight(aliAccountConfig.logBtnHeight)
                .setNumFieldOffsetY(aliAccountConfig.numFieldOffsetY)
                .setLogBtnOffsetY(aliAccountConfig.logBtnOffsetY)
                .setPrivacyOffsetY(aliAccountConfig.privacyOffsetY)

                .setLogBtnBackgroundPath(aliAccountConfig.logBtnBackgroundPath)
                .setAppPrivacyOne(aliAccountConfig.appPrivacyOneName, aliAccountConfig.appPrivacyOneUrl)
                .setAppPrivacyTwo(aliAccountConfig.appPrivacyTwoName, aliAccountConfig.appPrivacyTwoUrl)
                .setAppPrivacyColor(
                    aliAccountConfig.appPrivacyColorNormalText,
                    aliAccountConfig.appPrivacyColorProtocolText
                )
                .setPrivacyState(aliAccountConfig.privacyState)
                .setCheckboxHidden(aliAccountConfig.checkboxHidden)
                .setLogBtnToastHidden(aliAccountConfig.logBtnToastHidden)
                .setSwitchAccHidden(aliAccountConfig.isSwitchAccHidden)
                .setCheckboxHidden(aliAccountConfig.checkboxHidden)
                .setLightColor(aliAccountConfig.lightColor)
                .setWebViewStatusBarColor(aliAccountConfig.webViewStatusBarColor)
                .setStatusBarColor(aliAccountConfig.statusBarColor)
                .setWebNavTextSizeDp(aliAccountConfig.webNavTextSize)
                .setNumberSizeDp(aliAccountConfig.numberSize)
                .setNumberColor(aliAccountConfig.numberColor)
                .setAuthPageActIn(aliAccountConfig.authPageActInOne, aliAccountConfig.authPageActInTwo)
                .setAuthPageActOut(aliAccountConfig.authPageActOutOne, aliAccountConfig.authPageActOutTwo)
                .setVendorPrivacyPrefix(aliAccountConfig.vendorPrivacyPrefix)
                .setVendorPrivacySuffix(aliAccountConfig.vendorPrivacySuffix)
                .setScreenOrientation(aliAccountConfig.authPageOrientation)
                .setPrivacyAlertIsNeedShow(aliAccountConfig.privacyAlertIsNeedShow)
                .setPrivacyAlertIsNeedAutoLogin(aliAccountConfig.privacyAlertIsNeedAutoLogin)
                .setPrivacyAlertMaskIsNeedShow(aliAccountConfig.privacyAlertMaskIsNeedShow)
                .setPrivacyAlertAlignment(aliAccountConfig.privacyAlertAlignment)
                .setPrivacyAlertBackgroundColor(aliAccountConfig.privacyAlertBackgroundColor)
                .setPrivacyAlertOneColor(aliAccountConfig.privacyAlertOneColor)
                .setPrivacyAlertTwoColor(aliAccountConfig.privacyAlertTwoColor)
                .setPrivacyAlertThreeColor(aliAccountConfig.privacyAlertThreeColor)
                .setPrivacyAlertOperatorColor(aliAccountConfig.privacyAlertOperatorColor)
                .setPrivacyAlertWidth(
                    if (aliAccountConfig.privacyAlertWidth <= 0)
                        ((mScreenWidthDp * (3 / 4f)).toInt())
                    else
                        aliAccountConfig.privacyAlertWidth
                )
                .setPrivacyAlertHeight(
                    if (aliAccountConfig.privacyAlertHeight <= 0)
                        (mScreenHeightDp / 4f).toInt()
                    else
                        aliAccountConfig.privacyAlertHeight
                )
                .setPrivacyAlertCornerRadiusArray(aliAccountConfig.privacyAlertCornerRadiusArray)
                .setPrivacyAlertTitleTextSize(aliAccountConfig.privacyAlertTitleTextSize)
                .setPrivacyAlertTitleColor(aliAccountConfig.privacyAlertTitleColor)
                .setPrivacyAlertContentTextSize(aliAccountConfig.privacyAlertContentTextSize)
                .setPrivacyAlertContentColor(aliAccountConfig.privacyAlertContentColor)
                .setPrivacyAlertContentBaseColor(aliAccountConfig.privacyAlertContentBaseColor)
                .setPrivacyAlertContentHorizontalMargin(aliAccountConfig.privacyAlertContentHorizontalMargin)
                .setPrivacyAlertContentAlignment(aliAccountConfig.privacyAlertContentAlignment)
                .setPrivacyAlertContentVerticalMargin(aliAccountConfig.privacyAlertContentVerticalMargin)
                .setPrivacyAlertBtnHeigth(aliAccountConfig.privacyAlertBtnHeigth)
                .setPrivacyAlertBtnContent(aliAccountConfig.privacyAlertBtnContent)
                .setPrivacyAlertBtnBackgroundImgPath(aliAccountConfig.privacyAlertBtnBackgroundImgPath)
                .setPrivacyAlertBtnTextColor(aliAccountConfig.privacyAlertBtnTextColor)
                .setPrivacyAlertEntryAnimation(aliAccountConfig.privacyAlertEntryAnimation)
                .create()


        //将授权页页UI展示策略设置给当前授权页。
        phoneNumberAuthHelper.setAuthUIConfig(authUIConfig)

        phoneNumberAuthHelper.setAuthPageUseDayLight(true)

        phoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)

        phoneNumberAuthHelper.expandAuthPageCheckedScope(true)

        //设置授权页面的按钮、checkbox、协议等元素点击事件监听。
        phoneNumberAuthHelper.setUIClickListener { code, context, jsonString ->
            handleAuthPageEvent(code, context, jsonString)
        }
    }

    companion object {

        /**
         * Every code except "600000" hides the login loading before the result is reported; a null
         * tokenRet falls into the else branch and yields 2003 with null data.
         */
        private fun handleTokenSuccess(
            config: LoginUIConfig,
            tokenResult: (Int, TokenRetData?) -> Unit,
            tokenRet: TokenRet?
        ) {
            // Mapping, for example: "600000" gives 1000, "600001" gives 2004, "600002" gives 2005,
            // "700000" gives 1002, any other code gives 2003.
            val resultCode = when (tokenRet?.code) {
                "600000" -> 1000
                "600001" -> {
                    config.hideLoginLoading()
                    2004
                }
                "600002" -> {
                    config.hideLoginLoading()
                    2005
                }
                "700000" -> {
                    config.hideLoginLoading()
                    1002
                }
                else -> {
                    config.hideLoginLoading()
                    2003
                }
            }

            // The data is null only when tokenRet itself is null.
            tokenResult.invoke(
                resultCode,
                if (tokenRet != null) config.toTokenRetData(tokenRet) else null
            )
        }

        /**
         * Hides loading unconditionally, then distinguishes only "700000", which gives 1002 as on
         * the success path; every other code, or a null tokenRet, gives 2003.
         */
        private fun handleTokenFailure(
            config: LoginUIConfig,
            tokenResult: (Int, TokenRetData?) -> Unit,
            tokenRet: TokenRet?
        ) {
            config.hideLoginLoading()
            val resultCode = if (tokenRet?.code == "700000") {
                1002
            } else {
                2003
            }

            tokenResult.invoke(
                resultCode,
                if (tokenRet != null) config.toTokenRetData(tokenRet) else null
            )
        }

        /**
         * A null carrierFailedResultData is passed on as an empty string.
         */
        private fun BaseAliOneKeyUIConfig.toTokenRetData(tokenRet: TokenRet): TokenRetData {
            // Fields are passed positionally, so their order must match the TokenRetData
            // constructor.
            return TokenRetData(
                tokenRet.vendorName, tokenRet.code, tokenRet.msg,
                tokenRet.carrierFailedResultData ?: "",
                tokenRet.requestId, tokenRet.requestCode, tokenRet.token
            )
        }

        private fun dispatchActivityResult(callback: (Int, Int, Intent?) -> Unit, requestCode: Int, resultCode: Int, data: Intent?) {
            callback.invoke(requestCode, resultCode, data)
        }

        /**
         * Declared as a LoginUIConfig extension inside the companion so it can read mActivity and
         * write the private isAgreePrivacy.
         */
        private fun LoginUIConfig.handleAuthPageEvent(
            code: String?,
            context: Context,
            msg: String?
        ) {
            // A null code, or any code not listed, falls to the empty else branch and is ignored.
            when (code) {
                "700000", "700010", "700011" -> {
                    // The three codes show the same short toast; nothing else changes.
                    Toast.makeText(context, "用户取消一键登录", Toast.LENGTH_SHORT).show()
                }

                "700003" -> {
                    LogUtils.d("rust", "mActivity " + mActivity)
                    // Flipped, not set, on each 700003 event, so it stays in step with the
                    // checkbox only if every click arrives exactly once. configAuthPage sets it
                    // from privacyState.
                    isAgreePrivacy = !isAgreePrivacy
                }


                else -> {
                }
            }
        }
    }






    /**
     * Replaced by each configAuthPage call and handed to the helper there.
     */
    private var authUIConfig :  AuthUIConfig? = null


    /**
     * 一键登录
     */
    var oneKeyLoginStr: String? = null
    /**
     * 其他手机登录
     */
    var otherLoginStr: String? = null


    /**
     * 四种登录的点击事件
     */
    var onXMLogin: (() -> Unit)? = null
    var onWxLogin: (() -> Unit)? = null
    var onQQLogin: (() -> Unit)? = null
    var onOtherLogin: (() -> Unit)? = null

    var onBack: (() -> Unit)? = null

    /**
     * 是否显示三方登录
     */
    var isShowThreeLogin  = true

}
