/*
 * Lets an abstract config drive a phone-number authentication page through PhoneNumberAuthHelper,
 * with subclasses laying the page out in configAuthPage. A caller runs init with the hosting
 * activity first: it stores the activity, creates the helper lazily, records the screen size in dp
 * and only then calls configAuthPage, so the layout can read mScreenWidthDp and mScreenHeightDp.
 * getLoginToken and getVerifyToken attach one shared token listener, which parses each SDK result
 * into a TokenRet and passes it to onTokenSuccessListener or onTokenFailedListener. SDK log output
 * goes to AsLog and to one analytics buried point.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.view.Surface
import android.view.WindowManager
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PnsLoggerHandler
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

abstract class BaseAliOneKeyUIConfig {
    /**
     * Set by init; getLoginToken passes mContext to the SDK, so it is null until init has run.
     */
    var mContext: Context? = null
    var mActivity: Activity? = null
    var mAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * Width of the auth page in dp after orientation is applied, written by updateScreenSize; it
     * stays 0 until then, like mScreenHeightDp below.
     */
    var mScreenWidthDp = 0

    var mScreenHeightDp = 0


    companion object {
        @JvmStatic
        private fun buildPhoneNumberAuthHelper(config: BaseAliOneKeyUIConfig): PhoneNumberAuthHelper? {
            // The helper is fetched with the shared token listener before the secret is checked,
            // so an empty aliSer throws only after getInstance has run, and the exception escapes
            // from the first read of phoneNumberAuthHelper.
            val accountConfig = AccountConfig.getInstance()
            val phoneNumberAuthHelper =
                PhoneNumberAuthHelper.getInstance(accountConfig.context, config.tokenResultListener)

            if (accountConfig.aliSer.isEmpty()) {
                throw IllegalArgumentException("配置错误 AUTH_SECRET 为空")
            }

            phoneNumberAuthHelper.setAuthSDKInfo(accountConfig.aliSer)
            phoneNumberAuthHelper.reporter.setLoggerEnable(accountConfig.isDebug)
            // Uploading is switched on in every build, while local SDK logging follows isDebug.
            phoneNumberAuthHelper.reporter.setUploadEnable(true)
            phoneNumberAuthHelper.reporter.loggerHandler = object : PnsLoggerHandler {
                // One buried point is opened when the handler is built and shared by all log
                // levels; each non-null message is pushed with the level name as its key, and null
                // messages are only logged.
                val buriedPoint: BuriedPoint = AnalyticsHelp.beginBuriedPoint("PhoneNumberAuth", null)

                override fun debug(msg: String?) {
                    AsLog.loge("PhoneNumberAuth debug: $msg")
                    msg?.let { buriedPoint.buriedPoint("debug", it).push() }
                }

                override fun error(msg: String?) {
                    AsLog.loge("PhoneNumberAuth error: $msg")
                    msg?.let { buriedPoint.buriedPoint("error", it).push() }
                }

                override fun info(msg: String?) {
                    AsLog.loge("PhoneNumberAuth info: $msg")
                    msg?.let { buriedPoint.buriedPoint("info", it).push() }
                }

                override fun monitor(msg: String?) {
                    AsLog.loge("PhoneNumberAuth monitor: $msg")
                    msg?.let { buriedPoint.buriedPoint("monitor", it).push() }
                }

                override fun verbose(msg: String?) {
                    AsLog.loge("PhoneNumberAuth verbose: $msg")
                    msg?.let { buriedPoint.buriedPoint("verbose", it).push() }
                }

                override fun warning(msg: String?) {
                    AsLog.loge("PhoneNumberAuth warning: $msg")
                    msg?.let { buriedPoint.buriedPoint("warning", it).push() }
                }
            }
            return phoneNumberAuthHelper
        }


        @JvmStatic
        private fun buildTokenResultListener(config: BaseAliOneKeyUIConfig): TokenResultListener {
            return object : TokenResultListener {
                /**
                 * The failure listener gets the parsed result before anything else; a code of
                 * 700000 also closes the login page, and parse errors or exceptions thrown by the
                 * listener are caught and printed, so they never reach the SDK.
                 */
                override fun onTokenFailed(s: String?) {
                    AsLog.loge("onTokenFailed: $s")
                    try {
                        val jsonObject = TokenRet.fromJson(s)
                        config.onTokenFailedListener?.invoke(jsonObject)
                        if ("700000" == jsonObject.code) {
                            config.phoneNumberAuthHelper.quitLoginPage()
                        }
                        if ("600000" != jsonObject.code) {
                            return
                        }
                        AsLog.loge("tokenResultListener:  token success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                /**
                 * Parse errors and exceptions thrown by onTokenSuccessListener are caught and
                 * printed here too.
                 */
                override fun onTokenSuccess(s: String?) {
                    try {
                        val jsonObject = TokenRet.fromJson(s)
                        config.onTokenSuccessListener?.invoke(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Built on first use; the builder reads tokenResultListener, so the first access creates the
     * listener as well, and the builder either returns a helper or throws, never returning null.
     */
    val phoneNumberAuthHelper: PhoneNumberAuthHelper by lazy {
        buildPhoneNumberAuthHelper(this)!!
    }

    private val tokenResultListener: TokenResultListener by lazy {
        buildTokenResultListener(this)
    }

    /**
     * Invoked from the shared token listener; whatever the lambda returns is ignored.
     */
    var onTokenSuccessListener: ((TokenRet?) -> Unit?)? = null
    var onTokenFailedListener: ((TokenRet?) -> Unit?)? = null


    /**
     * Read at each getLoginToken or getVerifyToken call, so a change takes effect on the next
     * request.
     */
    var timeout = 5000


    fun init(activity: Activity) {
        mActivity = activity
        mContext = activity
        mAuthHelper = phoneNumberAuthHelper

        // Portrait is passed here, so the stored sizes are never swapped for landscape during
        // init.
        updateScreenSize(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        configAuthPage()
    }


    /**
     * Starts the pre-login and discards its result; the overload below takes a caller's listener
     * instead.
     */
    open fun accelerateLoginPage(timeout: Int) {
        phoneNumberAuthHelper.accelerateLoginPage(
            timeout,
            object : PreLoginResultListener {
                // the pre-login result is not used here
                override fun onTokenSuccess(vendor: String?) {
                }

                override fun onTokenFailed(vendor: String?, ret: String?) {
                }
            }
        )
    }

    fun accelerateLoginPage(timeout: Int, preLoginResultListener: PreLoginResultListener) {
        phoneNumberAuthHelper.accelerateLoginPage(
            timeout,
            preLoginResultListener
        )
    }

    fun getLoginToken() {
        // The shared listener is attached again before each request, so results always reach
        // onTokenSuccessListener and onTokenFailedListener.
        phoneNumberAuthHelper.setAuthListener(tokenResultListener)
        phoneNumberAuthHelper.getLoginToken(mContext, timeout)
    }

    fun getVerifyToken() {
        phoneNumberAuthHelper.setAuthListener(tokenResultListener)
        phoneNumberAuthHelper.getVerifyToken(timeout)
    }

    abstract fun configAuthPage()

    fun quitLoginPage() {
        phoneNumberAuthHelper.quitLoginPage()
    }

    fun hideLoginLoading() {
        phoneNumberAuthHelper.hideLoginLoading()
    }

    /**
     * Converts the display's real pixel size to dp and swaps width and height when the chosen
     * rotation is 90 or 270. For example, at density 3 a 1080x2400 px display gives 360x800 dp,
     * stored as width 800 and height 360 when the orientation is landscape.
     */
    fun updateScreenSize(activity: Activity, authPageScreenOrientation: Int) {
        var screenWidth: Int
        var screenHeight: Int

        run {
            val point = Point()
            screenHeight = (Utils.getApp()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                it.defaultDisplay.getRealSize(point)
                point.y
            } ?: -1
        }

        screenHeight = SizeUtils.px2dp(screenHeight.toFloat())

        run {
            val point = Point()
            screenWidth = (Utils.getApp()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                it.defaultDisplay.getRealSize(point)
                point.x
            } ?: -1
        }

        screenWidth = SizeUtils.px2dp(screenWidth.toFloat())

        // The display's actual rotation decides only when the orientation is none of the fixed
        // landscape or portrait values below.
        var rotation = activity.windowManager.defaultDisplay.rotation
        var activityOrientation = authPageScreenOrientation
        // SCREEN_ORIENTATION_BEHIND defers to the orientation the activity itself has requested.
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            activityOrientation = activity.requestedOrientation
        }

        // a fixed landscape or portrait orientation overrides the display rotation
        when (activityOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> {
                rotation = Surface.ROTATION_90
            }

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> {
                // ROTATION_180 shares the no-swap branch with ROTATION_0, so every portrait value
                // keeps width and height as measured.
                rotation = Surface.ROTATION_180
            }
        }

        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                mScreenWidthDp = screenWidth
                mScreenHeightDp = screenHeight
            }

            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                mScreenWidthDp = screenHeight
                mScreenHeightDp = screenWidth
            }
        }
    }


}
