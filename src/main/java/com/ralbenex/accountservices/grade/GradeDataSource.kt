/*
 * Keeps the rating dialog's statistics in the default MMKV store, where each property reads or
 * writes its own key directly, so values survive restarts and nothing is cached in fields.
 * showGradeDialog, clickNextTime and clickGoGoodReview each add one to a counter and record both
 * the current wall-clock time and the app enter count from AccountDataMeter. A key that was never
 * written reads as 0, false or true, depending on the property. Most setters are private, so
 * callers change the counters only through those methods; isCanShowGradeDialog and
 * lastClickGoGoodReviewAtAppEnterCount are the publicly writable ones.
 */
package com.ralbenex.accountservices.grade

import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.tencent.mmkv.MMKV

/**
 * 评分dialog数据源
 */
class GradeDataSource {
    private val KEY_SHOW_GRADE_DIALOG_COUNT = "ShowGradeDialogCount"//弹出评分次数
    private val KEY_LAST_SHOW_GRADE_DIALOG_TIME = "LastShowGradeDialogTime"//最后一次弹出时间
    private val KEY_LAST_SHOW_GRADE_DIALOG_AT_APP_ENTER_COUNT =
        "LastShowGradeDialogAtAppEnterCount"//最后一次弹出dialog时的应用进入次数

    private val KEY_CLICK_GO_GOOD_REVIEW_COUNT = "ClickGoGoodReviewCount"//点击评分好评次数
    private val KEY_CLICK_NEXT_TIME_COUNT = "ClickNextTimeCount"//点击下次再说次数

    private val KEY_LAST_CLICK_GO_GOOD_REVIEW_Time = "LastClickGoGoodReviewTime"//最后一次点击去好评
    private val KEY_LAST_CLICK_NEXT_TIME_TIME = "LastClickNextTimeTime"//最后一次点击下次再说时间

    private val KEY_LAST_CLICK_GO_GOOD_REVIEW_AT_APP_ENTER_COUNT =
        "LastClickGoGoodReviewAtAppEnterCount"//最后一次点击去好评时的应用进入次数
    private val KEY_LAST_CLICK_NEXT_TIME_AT_APP_ENTER_COUNT =
        "LastClickNextTimeAtAppEnterCount"//最后一次点击下次再说时的应用进入次数

    private val KEY_LAST_CLICK_NEXT_TIME = "LastClickNextTime"//点击下次再说

    /**
     * Read with a default of true, so a fresh install is allowed to show the dialog until
     * something stores false.
     */
    private val KEY_CAN_SHOW_GRADE_DIALOG = "ShowGradeDialog"//是否可以弹出dialog,点击好评后为false


    /**
     * Opened lazily on first property access; MMKV requires its initialize call before
     * defaultMMKV, so that call must run before any property here is read or written.
     */
    private val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * 上一次弹出dialog时的应用进入次数
     */
    private var lastShowGradeDialogAtAppEnterCount: Int
        get() = mmkv.getInt(KEY_LAST_SHOW_GRADE_DIALOG_AT_APP_ENTER_COUNT, 0)
        set(value) {
            mmkv.encode(KEY_LAST_SHOW_GRADE_DIALOG_AT_APP_ENTER_COUNT, value)
        }

    /**
     * 上一次弹出dialog的时间
     */
    private var lastShowGradeDialogTime: Long
        get() = mmkv.getLong(KEY_LAST_SHOW_GRADE_DIALOG_TIME, 0L)
        set(value) {
            mmkv.encode(KEY_LAST_SHOW_GRADE_DIALOG_TIME, value)
        }

    /**
     * 弹出评分次数
     */
    var showGradeDialogCount: Int
        get() = mmkv.getInt(KEY_SHOW_GRADE_DIALOG_COUNT, 0)
        private set(value) {
            mmkv.encode(KEY_SHOW_GRADE_DIALOG_COUNT, value)
        }

    /**
     * 点击下次再说次数
     */
    var clickNextTimeCount: Int
        get() = mmkv.getInt(KEY_CLICK_NEXT_TIME_COUNT, 0)
        private set(value) {
            mmkv.encode(KEY_CLICK_NEXT_TIME_COUNT, value)
        }

    /**
     *上一次点击下次再说的应用进入次数
     */
    var lastClickNextTimeAtAppEnterCount: Int
        get() = mmkv.getInt(KEY_LAST_CLICK_NEXT_TIME_AT_APP_ENTER_COUNT, 0)
        private set(value) {
            mmkv.encode(KEY_LAST_CLICK_NEXT_TIME_AT_APP_ENTER_COUNT, value)
        }

    /**
     *上一次点击下次再说的时间
     */
    var lastClickNextTimeTime: Long
        get() = mmkv.getLong(KEY_LAST_CLICK_NEXT_TIME_TIME, 0L)
        private set(value) {
            mmkv.encode(KEY_LAST_CLICK_NEXT_TIME_TIME, value)
        }

    /**
     * 点击评分好评次数
     */
    var clickGoGoodReviewCount: Int
        get() = mmkv.getInt(KEY_CLICK_GO_GOOD_REVIEW_COUNT, 0)
        private set(value) {
            mmkv.encode(KEY_CLICK_GO_GOOD_REVIEW_COUNT, value)
        }

    /**
     * 上次点击去好评时间
     */
    var lastClickGoGoodReviewTime: Long
        get() = mmkv.getLong(KEY_LAST_CLICK_GO_GOOD_REVIEW_Time, 0)
        private set(value) {
            mmkv.encode(KEY_LAST_CLICK_GO_GOOD_REVIEW_Time, value)
        }

    /**
     * 上次点击去好评时的应用进入次数
     */
    var lastClickGoGoodReviewAtAppEnterCount: Int
        get() = mmkv.getInt(KEY_LAST_CLICK_GO_GOOD_REVIEW_AT_APP_ENTER_COUNT, 0)
        set(value) {
            mmkv.encode(KEY_LAST_CLICK_GO_GOOD_REVIEW_AT_APP_ENTER_COUNT, value)
        }

    /**
     * 是否点击下次再说
     */
    var isClickNextTime: Boolean
        get() = mmkv.getBoolean(KEY_LAST_CLICK_NEXT_TIME, false)
        private set(value) {
            mmkv.encode(KEY_LAST_CLICK_NEXT_TIME, value)
        }

    /**
     * 是否弹出评分dialog
     */
    var isCanShowGradeDialog: Boolean
        get() = mmkv.getBoolean(KEY_CAN_SHOW_GRADE_DIALOG, true)
        set(value) {
            mmkv.encode(KEY_CAN_SHOW_GRADE_DIALOG, value)
        }

    fun showGradeDialog() {
        // Cleared on every showing, so the flag reflects only a "next time" click made since the
        // latest showing.
        isClickNextTime=false
        // Reads the stored count and writes back one more, so a stored 2 becomes 3.
        showGradeDialogCount = showGradeDialogCount.plus(1)
        lastShowGradeDialogTime = System.currentTimeMillis()
        // Saved next to the timestamp, so both the elapsed time and the number of app entries
        // since this showing can be derived later.
        lastShowGradeDialogAtAppEnterCount = AccountDataMeter.getEnterAppCount()
    }

    fun clickNextTime() {
        // Set to true here and cleared only by the next showGradeDialog call.
        isClickNextTime = true
        clickNextTimeCount = clickNextTimeCount.plus(1)
        lastClickNextTimeTime = System.currentTimeMillis()
        lastClickNextTimeAtAppEnterCount = AccountDataMeter.getEnterAppCount()
    }

    fun clickGoGoodReview() {
        // This does not touch isCanShowGradeDialog; the caller sets that flag separately.
        clickGoGoodReviewCount = clickGoGoodReviewCount.plus(1)
        lastClickGoGoodReviewTime = System.currentTimeMillis()
        lastClickGoGoodReviewAtAppEnterCount = AccountDataMeter.getEnterAppCount()
    }

    fun clickCloseDialog() {
    }

    fun clickGoBadReview() {
    }
}
