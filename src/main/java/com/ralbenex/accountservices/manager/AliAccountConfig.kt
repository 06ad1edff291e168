/*
 * Stores the settings for a login page and its privacy pop-up: button text, sizes, offsets,
 * colours, privacy links, animation resource names and orientation. Callers chain setters to fill
 * private backing fields, and readers then use public read-only properties. Each of those
 * properties except authPageOrientation, mScreenWidthDp and mScreenHeightDp is a lazy delegate
 * over its backing field. A lazy delegate fixes its value on first read, so every setter must run
 * before the matching property is read. A later setter call changes the backing field, but the
 * property keeps returning the cached value.
 */
package com.ralbenex.accountservices.manager

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Gravity

/**
 * Built with no arguments, and every field starts with a default. One instance holds one page
 * configuration, and the values are fixed as each property is read.
 */
class AliAccountConfig {
    /**
     * Stays 0 until setLayout runs, and it is read only through the lazy layoutID property.
     */
    private var _layoutID: Int = 0


    /**
     * Stays null until setLayout runs; the nullable type carries through to the delegate property.
     */
    private var _delegate: IAbstractPnsViewDelegate? = null

    //    状态栏的颜色
    private var _statusBarColor: Int = 0

    //    网页的状态栏颜色
    private var _webViewStatusBarColor: Int = 0

    //   屏幕的宽度和高度
    var mScreenWidthDp = -1

    /**
     * Both screen sizes are plain public vars with no setter or lazy wrapper, so a read sees their
     * current value. Their initial value of -1 is also what the alert width and height
     * initializers below see during construction.
     */
    var mScreenHeightDp: Int = -1

    //    登录按钮的文字，默认“本机号码一键登录”
    private var _logBenText = "本机号码一键登录"

    //    文字颜色
    private var _logBtnTextColor = -0x1

    //    按钮的宽度，默认250
    private var _logBtnWidth = 250

    //   按钮的高度，默认44
    private var _logBtnHeight = 44

    //   手机号与顶部的距离，默认138
    private var _numFieldOffsetY = 138

    //   上面的登录按钮与顶部的距离，默认255
    private var _logBtnOffsetY = 255

    //    隐私协议的纵向偏移
    private var _privacyOffsetY = 393

    //    登录按钮的背景路径，资源的名字
    private var _logBtnBackgroundPath = "bgas_login_btn_one_key"

    //   自定义隐私
    private var _appPrivacyOneName = ""

    private var _appPrivacyOneUrl = ""

    private var _appPrivacyTwoName = ""

    private var _appPrivacyTwoUrl = ""

    /**
     * An ARGB colour int: -0x1000000 is 0xFF000000, opaque black.
     */
    private var _appPrivacyColorNormalText = -0x1000000

    /**
     * -0x10000 is 0xFFFF0000, opaque red, in ARGB.
     */
    private var _appPrivacyColorProtocolText = -0x10000

    //  隐私是否默认选择
    private var _privacyState = false

    //  隐私选择框这个按钮是否隐藏
    private var _checkboxHidden = false

    //  用户没有选择隐私是出现的Toast不弹出
    private var _logBtnToastHidden = false

    //    是否隐藏切换账号
    private var _isSwitchAccHidden = true

    private var _lightColor = true

    //    网页的标题栏大小
    private var _webNavTextSize = 20

    //    "本机号码"文字大小
    private var _numberSize = 20

    //   手机号码字体颜色
    private var _numberColor = -0x1000000

    //  page类型的弹出动画
    private var _authPageActInOne = "bgas_authsdk_in_activity_anim"

    private var _authPageActInTwo = "bgas_authsdk_out_activity_anim"

    /**
     * The out pair starts with the same two resource names, in the same order, as the in pair.
     * They stay equal until setAuthPageActIn or setAuthPageActOut changes one pair.
     */
    private var _authPageActOutOne = "bgas_authsdk_in_activity_anim"

    private var _authPageActOutTwo = "bgas_authsdk_out_activity_anim"

    /**
     * The prefix and suffix default to 《 and 》. Each has its own setter, so changing one leaves
     * the other as it was.
     */
    private var _vendorPrivacyPrefix = "《"

    private var _vendorPrivacySuffix = "》"


    /**
     * Unlike the other setters, this one returns Unit, so it cannot sit inside a chain and must be
     * called as its own statement. It must run before layoutID or delegate is first read;
     * otherwise those properties cache 0 and null.
     */
    fun setLayout(layoutID: Int, delegate: IAbstractPnsViewDelegate) {

        _layoutID = layoutID
        _delegate = delegate

    }

    /**
     * This setter and all the ones after it store the argument without any check and return this,
     * so calls chain, e.g. setStatusBarColor(c).setLogBtnText(t).
     */
    fun setStatusBarColor(statusBarColor: Int): AliAccountConfig {

        this._statusBarColor = statusBarColor
        return this

    }

    fun setLogBtnText(text: String): AliAccountConfig {
        this._logBenText = text
        return this

    }


    fun setLogBtnTextColor(color: Int): AliAccountConfig {
        this._logBtnTextColor = color
        return this

    }


    /**
     * The value is taken as given, so zero or negative widths are stored as they are.
     */
    fun setLogBtnWidth(dp: Int): AliAccountConfig {
        this._logBtnWidth = dp
        return this

    }


    fun setLogBtnHeight(dp: Int): AliAccountConfig {
        this._logBtnHeight = dp
        return this

    }


    fun setNumFieldOffsetY(numFieldOffsetY: Int): AliAccountConfig {
        this._numFieldOffsetY = numFieldOffsetY
        return this

    }


    fun setLogBtnOffsetY(logBtnOffsetY: Int): AliAccountConfig {
        this._logBtnOffsetY = logBtnOffsetY
        return this

    }


    fun setPrivacyOffsetY(privacyOffsetY: Int): AliAccountConfig {
        this._privacyOffsetY = privacyOffsetY
        return this

    }


    fun setLogBtnBackgroundPath(logBtnBackgroundPath: String): AliAccountConfig {
        this._logBtnBackgroundPath = logBtnBackgroundPath
        return this

    }


    /**
     * The name and uri are always replaced together. Before the first call both are empty strings,
     * and a second call overwrites the first pair.
     */
    fun setAppPrivacyOne(name: String, uri: String): AliAccountConfig {

        this._appPrivacyOneName = name
        this._appPrivacyOneUrl = uri
        return this

    }


    fun setAppPrivacyTwo(name: String, uri: String): AliAccountConfig {

        this._appPrivacyTwoName = name
        this._appPrivacyTwoUrl = uri
        return this

    }


    /**
     * The two colours travel as a pair, so changing one means passing the other again.
     */
    fun setAppPrivacyColor(colorNormalText: Int, colorProtocolText: Int): AliAccountConfig {

        this._appPrivacyColorNormalText = colorNormalText
        this._appPrivacyColorProtocolText = colorProtocolText
        return this

    }


    /**
     * Defaults to false, so the privacy option starts unselected unless this is called with true.
     */
    fun setPrivacyState(isSelect: Boolean): AliAccountConfig {

        this._privacyState = isSelect
        return this

    }


    fun setCheckboxHidden(isHidden: Boolean): AliAccountConfig {

        this._checkboxHidden = isHidden
        return this

    }


    fun setLogBtnToastHidden(isHidden: Boolean): AliAccountConfig {

        this._logBtnToastHidden = isHidden
        return this

    }


    /**
     * The default here is true, unlike the other flags in this block, which default to false.
     */
    fun setSwitchAccHidden(isSwitchAccHidden: Boolean): AliAccountConfig {

        this._isSwitchAccHidden = isSwitchAccHidden
        return this

    }


    fun setLightColor(lightColor: Boolean): AliAccountConfig {

        this._lightColor = lightColor
        return this

    }


    fun setWebNavTextSizeDp(webNavTextSize: Int): AliAccountConfig {

        this._webNavTextSize = webNavTextSize
        return this

    }


    fun setNumberSizeDp(numberSize: Int): AliAccountConfig {

        this._numberSize = numberSize
        return this

    }


    fun setWebViewStatusBarColor(webViewStatusBarColor: Int): AliAccountConfig {

        this._webViewStatusBarColor = webViewStatusBarColor
        return this

    }


    fun setNumberColor(numberColor: Int): AliAccountConfig {

        this._numberColor = numberColor
        return this

    }


    /**
     * These are resource names passed as strings, not resource ids, and the first and second
     * entries are replaced together.
     */
    fun setAuthPageActIn(authPageActInOne: String, authPageActInTwo: String): AliAccountConfig {

        this._authPageActInOne = authPageActInOne
        this._authPageActInTwo = authPageActInTwo
        return this

    }


    fun setAuthPageActOut(authPageActOutOne: String, authPageActOutTwo: String): AliAccountConfig {

        this._authPageActOutOne = authPageActOutOne
        this._authPageActOutTwo = authPageActOutTwo
        return this

    }


    fun setVendorPrivacyPrefix(vendorPrivacyPrefix: String): AliAccountConfig {

        this._vendorPrivacyPrefix = vendorPrivacyPrefix
        return this

    }


    fun setVendorPrivacySuffix(vendorPrivacySuffix: String): AliAccountConfig {

        this._vendorPrivacySuffix = vendorPrivacySuffix
        return this

    }

    /**
     * Chosen once at construction from the running API level. Unlike most values here it is a
     * public var without a lazy wrapper, so direct assignment and setScreenOrientation both take
     * effect even after earlier reads.
     */
    var authPageOrientation =

        //    Android 8.0 (API 26) 单独处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only an exact match with API 26 (Build.VERSION_CODES.O) takes this branch, because
            // the test uses == rather than >=.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            // Every other API level, older or newer, gets SCREEN_ORIENTATION_SENSOR_PORTRAIT.
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        }


    /**
     * Accepts any Int with no check; the ActivityInfo SCREEN_ORIENTATION constants are the values
     * the default uses.
     */
    fun setScreenOrientation(authPageOrientation: Int): AliAccountConfig {

        this.authPageOrientation = authPageOrientation
        return this

    }

    //  弹出框相关的配置

    private var _privacyAlertIsNeedShow = true

    /**
     * The alert flags above and below default to true, so the pop-up, the auto-login after it and
     * its mask are on unless turned off.
     */
    private var _privacyAlertIsNeedAutoLogin = true

    private var _privacyAlertMaskIsNeedShow = true

    private var _privacyAlertAlignment = Gravity.CENTER

    /**
     * -0x1 is 0xFFFFFFFF, opaque white.
     */
    private var _privacyAlertBackgroundColor = -0x1

    /**
     * The one, two, three and operator colours all start as opaque red (0xFFFF0000) and are set
     * separately.
     */
    private var _privacyAlertOneColor = -0x10000

    private var _privacyAlertTwoColor = -0x10000

    private var _privacyAlertThreeColor = -0x10000

    private var _privacyAlertOperatorColor = -0x10000

    /**
     * Property initializers run in declaration order at construction, when mScreenWidthDp is still
     * -1. So -1 / 3f gives -0.33, and toInt() truncates that toward zero to 0. Assigning
     * mScreenWidthDp later does not recompute this field; only setPrivacyAlertWidth changes it.
     */
    private var _privacyAlertWidth = (mScreenWidthDp / 3f).toInt()

    /**
     * The same rule holds here: -1 / 3f truncates to 0, and only setPrivacyAlertHeight replaces
     * it.
     */
    private var _privacyAlertHeight = (mScreenHeightDp / 3f).toInt()

    /**
     * Four entries of 10 by default; the setter does not check the length of a replacement array.
     */
    private var _privacyAlertCornerRadiusArray = intArrayOf(10, 10, 10, 10)

    private var _privacyAlertTitleTextSize = 15

    private var _privacyAlertTitleColor = -0x1000000

    private var _privacyAlertContentTextSize = 12

    /**
     * -0xff0100 is 0xFF00FF00, opaque green.
     */
    private var _privacyAlertContentColor = -0xff0100

    /**
     * -0x777778 is 0xFF888888, an opaque mid grey.
     */
    private var _privacyAlertContentBaseColor = -0x777778

    private var _privacyAlertContentHorizontalMargin = 40

    private var _privacyAlertContentAlignment = Gravity.CENTER

    private var _privacyAlertContentVerticalMargin = 30

    private var _privacyAlertBtnHeigth = 40

    private var _privacyAlertBtnContent = "同意并继续"

    private var _privacyAlertBtnBackgroundImgPath = "bgas_login_btn_one_key"

    private var _privacyAlertBtnTextColor = -0x1

    private var _privacyAlertEntryAnimation = "bgas_authsdk_in_activity_anim"

    /**
     * The alert setters follow the same pattern: store, return this, and only count if they run
     * before the matching lazy property is first read.
     */
    fun setPrivacyAlertIsNeedShow(privacyAlertIsNeedShow: Boolean): AliAccountConfig {
        this._privacyAlertIsNeedShow = privacyAlertIsNeedShow
        return this
    }


    fun setPrivacyAlertIsNeedAutoLogin(privacyAlertIsNeedAutoLogin: Boolean): AliAccountConfig {
        this._privacyAlertIsNeedAutoLogin = privacyAlertIsNeedAutoLogin
        return this
    }


    fun setPrivacyAlertMaskIsNeedShow(privacyAlertMaskIsNeedShow: Boolean): AliAccountConfig {

        this._privacyAlertMaskIsNeedShow = privacyAlertMaskIsNeedShow
        return this
    }

    fun setPrivacyAlertAlignment(privacyAlertAlignment: Int): AliAccountConfig {

        this._privacyAlertAlignment = privacyAlertAlignment
        return this
    }

    fun setPrivacyAlertBackgroundColor(privacyAlertBackgroundColor: Int): AliAccountConfig {

        this._privacyAlertBackgroundColor = privacyAlertBackgroundColor
        return this
    }

    fun setPrivacyAlertOneColor(privacyAlertOneColor: Int): AliAccountConfig {

        this._privacyAlertOneColor = privacyAlertOneColor
        return this
    }

    fun setPrivacyAlertTwoColor(privacyAlertTwoColor: Int): AliAccountConfig {

        this._privacyAlertTwoColor = privacyAlertTwoColor
        return this
    }

    fun setPrivacyAlertThreeColor(privacyAlertThreeColor: Int): AliAccountConfig {

        this._privacyAlertThreeColor = privacyAlertThreeColor
        return this
    }

    fun setPrivacyAlertOperatorColor(privacyAlertOperatorColor: Int): AliAccountConfig {

        this._privacyAlertOperatorColor = privacyAlertOperatorColor
        return this
    }

    /**
     * This is the only way to give the alert a non-zero width, since the initializer produces 0.
     */
    fun setPrivacyAlertWidth(privacyAlertWidth: Int): AliAccountConfig {

        this._privacyAlertWidth = privacyAlertWidth
        return this
    }

    fun setPrivacyAlertHeight(privacyAlertHeight: Int): AliAccountConfig {

        this._privacyAlertHeight = privacyAlertHeight
        return this
    }

    /**
     * Stores the reference to the caller's array without copying it. Later writes to that array
     * therefore change what privacyAlertCornerRadiusArray returns, even after that property has
     * been read.
     */
    fun setPrivacyAlertCornerRadiusArray(privacyAlertCornerRadiusArray: IntArray): AliAccountConfig {

        this._privacyAlertCornerRadiusArray = privacyAlertCornerRadiusArray
        return this
    }

    fun setPrivacyAlertTitleTextSize(privacyAlertTitleTextSize: Int): AliAccountConfig {

        this._privacyAlertTitleTextSize = privacyAlertTitleTextSize
        return this
    }

    fun setPrivacyAlertTitleColor(privacyAlertTitleColor: Int): AliAccountConfig {

        this._privacyAlertTitleColor = privacyAlertTitleColor
        return this
    }

    fun setPrivacyAlertContentTextSize(privacyAlertContentTextSize: Int): AliAccountConfig {

        this._privacyAlertContentTextSize = privacyAlertContentTextSize
        return this
    }

    fun setPrivacyAlertContentColor(privacyAlertContentColor: Int): AliAccountConfig {

        this._privacyAlertContentColor = privacyAlertContentColor
        return this
    }

    fun setPrivacyAlertContentBaseColor(privacyAlertContentBaseColor: Int): AliAccountConfig {

        this._privacyAlertContentBaseColor = privacyAlertContentBaseColor
        return this
    }

    fun setPrivacyAlertContentHorizontalMargin(privacyAlertContentHorizontalMargin: Int): AliAccountConfig {

        this._privacyAlertContentHorizontalMargin = privacyAlertContentHorizontalMargin
        return this
    }

    fun setPrivacyAlertContentAlignment(privacyAlertContentAlignment: Int): AliAccountConfig {

        this._privacyAlertContentAlignment = privacyAlertContentAlignment
        return this
    }

    fun setPrivacyAlertContentVerticalMargin(privacyAlertContentVerticalMargin: Int): AliAccountConfig {

        this._privacyAlertContentVerticalMargin = privacyAlertContentVerticalMargin
        return this
    }

    fun setPrivacyAlertBtnHeigth(privacyAlertBtnHeigth: Int): AliAccountConfig {

        this._privacyAlertBtnHeigth = privacyAlertBtnHeigth
        return this
    }

    fun setPrivacyAlertBtnContent(privacyAlertBtnContent: String): AliAccountConfig {

        this._privacyAlertBtnContent = privacyAlertBtnContent
        return this
    }

    fun setPrivacyAlertBtnBackgroundImgPath(privacyAlertBtnBackgroundImgPath: String): AliAccountConfig {

        this._privacyAlertBtnBackgroundImgPath = privacyAlertBtnBackgroundImgPath
        return this
    }

    fun setPrivacyAlertBtnTextColor(privacyAlertBtnTextColor: Int): AliAccountConfig {

        this._privacyAlertBtnTextColor = privacyAlertBtnTextColor
        return this
    }

    fun setPrivacyAlertEntryAnimation(privacyAlertEntryAnimation: String): AliAccountConfig {

        this._privacyAlertEntryAnimation = privacyAlertEntryAnimation
        return this
    }


    /**
     * Each lazy block reads its backing field once, on first access, and returns that cached value
     * from then on. For example, reading logBtnWidth gives 250; after setLogBtnWidth(300) it still
     * gives 250, because the 300 only reaches the backing field.
     */
    val layoutID: Int by lazy { _layoutID }
    /**
     * The type is the nullable delegate type. If this property is read before setLayout, it keeps
     * returning null.
     */
    val delegate by lazy { _delegate }


    /**
     * Returns the button text, which defaults to the string set on _logBenText unless
     * setLogBtnText runs first.
     */
    val logBenText by lazy { _logBenText }


    val logBtnTextColor by lazy { _logBtnTextColor }


    val logBtnWidth by lazy { _logBtnWidth }


    val logBtnHeight by lazy { _logBtnHeight }


    val numFieldOffsetY by lazy { _numFieldOffsetY }


    val logBtnOffsetY by lazy { _logBtnOffsetY }


    val privacyOffsetY by lazy { _privacyOffsetY }


    val logBtnBackgroundPath by lazy { _logBtnBackgroundPath }


    val appPrivacyOneName by lazy { _appPrivacyOneName }


    val appPrivacyOneUrl by lazy { _appPrivacyOneUrl }


    val appPrivacyTwoName by lazy { _appPrivacyTwoName }


    val appPrivacyTwoUrl by lazy { _appPrivacyTwoUrl }


    val appPrivacyColorNormalText by lazy { _appPrivacyColorNormalText }


    val appPrivacyColorProtocolText by lazy { _appPrivacyColorProtocolText }


    val privacyState by lazy { _privacyState }


    val checkboxHidden by lazy { _checkboxHidden }


    val logBtnToastHidden by lazy { _logBtnToastHidden }


    val isSwitchAccHidden by lazy { _isSwitchAccHidden }


    val lightColor by lazy { _lightColor }


    val webViewStatusBarColor by lazy { _webViewStatusBarColor }


    val statusBarColor by lazy { _statusBarColor }


    val webNavTextSize by lazy { _webNavTextSize }


    val numberSize by lazy { _numberSize }


    val numberColor by lazy { _numberColor }


    val authPageActInOne by lazy { _authPageActInOne }


    val authPageActInTwo by lazy { _authPageActInTwo }


    val authPageActOutOne by lazy { _authPageActOutOne }


    val authPageActOutTwo by lazy { _authPageActOutTwo }


    val vendorPrivacyPrefix by lazy { _vendorPrivacyPrefix }


    val vendorPrivacySuffix by lazy { _vendorPrivacySuffix }

    //   alert对话框相关的


    val privacyAlertIsNeedShow by lazy { _privacyAlertIsNeedShow }

    /**
     * The alert getters cache on first read, just like the page getters above.
     */
    val privacyAlertIsNeedAutoLogin by lazy { _privacyAlertIsNeedAutoLogin }

    val privacyAlertMaskIsNeedShow by lazy { _privacyAlertMaskIsNeedShow }

    val privacyAlertAlignment by lazy { _privacyAlertAlignment }

    val privacyAlertBackgroundColor by lazy { _privacyAlertBackgroundColor }

    val privacyAlertOneColor by lazy { _privacyAlertOneColor }

    val privacyAlertTwoColor by lazy { _privacyAlertTwoColor }

    val privacyAlertThreeColor by lazy { _privacyAlertThreeColor }

    val privacyAlertOperatorColor by lazy { _privacyAlertOperatorColor }

    /**
     * Returns 0 unless setPrivacyAlertWidth ran before the first read, as traced at the field
     * initializer.
     */
    val privacyAlertWidth by lazy { _privacyAlertWidth }

    val privacyAlertHeight by lazy { _privacyAlertHeight }

    /**
     * Caches the array reference, not its contents, so changes to the array's elements are still
     * visible through this property.
     */
    val privacyAlertCornerRadiusArray by lazy { _privacyAlertCornerRadiusArray }

    val privacyAlertTitleTextSize by lazy { _privacyAlertTitleTextSize }

    val privacyAlertTitleColor by lazy { _privacyAlertTitleColor }


    val privacyAlertContentTextSize by lazy { _privacyAlertContentTextSize }

    val privacyAlertContentColor by lazy { _privacyAlertContentColor }

    val privacyAlertContentBaseColor by lazy { _privacyAlertContentBaseColor }

    val privacyAlertContentHorizontalMargin by lazy { _privacyAlertContentHorizontalMargin }

    val privacyAlertContentAlignment by lazy { _privacyAlertContentAlignment }

    val privacyAlertContentVerticalMargin by lazy { _privacyAlertContentVerticalMargin }

    val privacyAlertBtnHeigth by lazy { _privacyAlertBtnHeigth }

    val privacyAlertBtnContent by lazy { _privacyAlertBtnContent }

    val privacyAlertBtnBackgroundImgPath by lazy { _privacyAlertBtnBackgroundImgPath }


    val privacyAlertBtnTextColor by lazy { _privacyAlertBtnTextColor }

    /**
     * The last getter defaults to the same in-animation resource name as the page's first
     * in-animation.
     */
    val privacyAlertEntryAnimation by lazy { _privacyAlertEntryAnimation }


}
