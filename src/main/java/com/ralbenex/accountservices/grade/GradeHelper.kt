/*
 * Decides when to show an in-app rating dialog and shows it, either automatically or on request. A
 * caller turns a remote JSON config into a GoodReputationBean, can check it with
 * assertAutoStartPremise, then calls startGradeDialogTask, which stores the bean and arms a
 * delayed coroutine; openFun can fire the dialog earlier once enough features are opened. Both
 * paths go through goGrade, which checks the top activity and shows a proxy-supplied or default
 * dialog. The singleton shares mutable state: the pending timer job, the feature-open counter, the
 * auto-trigger flag and the package-prefix list filled when the task starts.
 */
package com.ralbenex.accountservices.grade

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.utils.AsLog
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

object GradeHelper {

    private const val TAG = "GradeHelper"
    /**
     * Pending auto-trigger coroutine; cancelled and replaced whenever a new task starts or the
     * dialog is triggered another way, so at most one timer is live.
     */
    private var job: Job? = null
    /**
     * Non-null while goGrade is waiting for a blacklisted activity to be destroyed; used to keep a
     * second deferral from being registered.
     */
    private var blacklistCallback: Application.ActivityLifecycleCallbacks? = null

    private val gradeDataSource = GradeDataSource()
    /**
     * Runs on the main thread; SupervisorJob keeps one failed launch from cancelling later ones in
     * this scope.
     */
    private val gradeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var goodReputationBean = GoodReputationBean()
    /**
     * Incremented by each openFun call and never reset in this object, so the equality check in
     * openFun can match only once per process.
     */
    private var openFunCount = 0

    /**
     * Package-name prefixes the top activity must match before the dialog may show; refilled by
     * startGradeDialogTask.
     */
    private val packageNameList = mutableListOf<String>()

    //是否启动自动触发
    private var isAutoEnabled = true

    //排除的Activity黑名单
    private val showDialogClassBlacklist = mutableListOf<Class<out Activity>>()

    /**
     * Builds the list from the packageName of every activity declared in this app's manifest; any
     * lookup failure yields an empty list, and then goGrade never shows the dialog.
     */
    private fun getAllActivities(context: Context): List<String> {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            packageInfo.activities?.map { it.packageName }?.toList() ?: listOf()
        } catch (e: Exception) {

            e.printStackTrace()
            listOf()
        }
    }

    private fun goGrade() {

        if (AccountConfig.instance.isDebug) {
            AsLog.loge1(
                TAG,
                "goGrade: ---"
                        + "${packageNameList.joinToString { it }}"
            )
        }
        try {
            // No foreground activity means there is nothing to attach the dialog to, so the
            // attempt is silently dropped.
            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                return
            }

            AsLog.loge1(TAG, "current activity packageName: ${activity.packageName}")

            var isMineActivity = false
            for (pName in packageNameList) {
                if (activity.packageName.startsWith(pName)) {
                    isMineActivity = true
                    break
                }
            }
            AsLog.loge1(
                TAG,
                "topAc: isDestroyed->${activity.isDestroyed}  isFinishing->${activity.isFinishing}  isMineActivity->$isMineActivity"
            )
            // The dialog is shown only on a live activity whose package starts with one of the
            // recorded prefixes.
            if (!activity.isDestroyed && !activity.isFinishing && isMineActivity) {
                //黑名单处理
                if (activity::class.java == AccountConfig.instance.memConfig.memActivity
                    || showDialogClassBlacklist.contains(activity::class.java)
                ) {
                    AsLog.loge1(
                        TAG,
                        "current activity is Mem Activity, wait activity destroy before show dialog delayed 200ms"
                    )
                    // A blacklisted activity defers the dialog until it is destroyed. Only one
                    // deferral is pending at a time.
                    run {
                        // Because run is inline, this return leaves goGrade itself, so a deferral
                        // already pending suppresses the new one.
                        if (blacklistCallback != null) return
                        val callback = object : Application.ActivityLifecycleCallbacks {
                            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                            }

                            override fun onActivityStarted(activity: Activity) {
                            }

                            override fun onActivityResumed(activity: Activity) {
                            }

                            override fun onActivityPaused(activity: Activity) {
                            }

                            override fun onActivityStopped(activity: Activity) {
                            }

                            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                            }

                            override fun onActivityDestroyed(activity: Activity) {
                                // Any destroyed activity whose class is the mem activity or is
                                // blacklisted releases the deferral, not only the instance that
                                // caused it.
                                if (activity::class.java != AccountConfig.instance.memConfig.memActivity &&
                                    !showDialogClassBlacklist.contains(activity::class.java)
                                )
                                    return
                                AsLog.loge1(
                                    TAG,
                                    "blacklist activity destroy, delayed 200ms show dialog"
                                )
                                // Unregistering first makes the callback fire once; the 200ms
                                // delay lets the next activity come to the top before goGrade runs
                                // again and re-checks everything.
                                activity.application.unregisterActivityLifecycleCallbacks(this)
                                blacklistCallback = null
                                gradeScope.launch {
                                    delay(200L)
                                    goGrade()
                                }
                            }
                        }
                        blacklistCallback = callback
                        activity.application.registerActivityLifecycleCallbacks(callback)
                        return
                    }
                }
                // 在主线程显示评分弹窗
                activity.runOnUiThread {
                    AsLog.loge1(TAG, "show dialog success")
                    // Clearing the flag here stops later openFun calls from triggering a second
                    // automatic dialog.
                    isAutoEnabled = false
                    // A proxy that is missing or returns null falls back to the default
                    // GradeDialog.
                    gradeDialogProxy?.invoke(activity)?.show()
                        ?: GradeDialog(activity).show()
                }
            } else {
                AsLog.loge1(TAG, " return show dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Classes added here are matched exactly by class, so subclasses of a blacklisted activity are
     * not excluded.
     */
    fun addShowDialogClassBlacklist(actClass: Class<out Activity>) {
        showDialogClassBlacklist.add(actClass)
    }

    /**
     * 自动拉起需要的前提：一级前提与二级前提均满足
     */
    fun assertAutoStartPremise(bean: GoodReputationBean): Boolean {
        if (AccountConfig.instance.isDebug) {
            AsLog.logi(TAG, "Perform auto good review judgment")
        }
        // level2Premise is evaluated only when level1Premise passes, so its debug logs appear only
        // in that case.
        val isLevel1 = level1Premise(bean)
        if (AccountConfig.instance.isDebug) {
            AsLog.logi(TAG, "Meet the first level prerequisite： $isLevel1")
        }
        if (isLevel1) {
            val isLevel2 = level2Premise(bean)
            if (AccountConfig.instance.isDebug) {
                AsLog.logi(TAG, "Meet the second level prerequisite: $isLevel2")
            }
            if (isLevel2) {
                return true
            }
        }
        return false
    }

    fun initRemoteIsShowGrade(remoteConfigJson: String?): GoodReputationBean {
        if (AccountConfig.instance.isDebug) {
            AsLog.loge1(TAG, "initRemoteIsShowGrade: 好评弹窗远程配置：$remoteConfigJson")
        }
        // A fresh bean, distinct from the stored field; it takes effect only once passed to
        // startGradeDialogTask.
        val goodReputationBean = GoodReputationBean()
        if (!remoteConfigJson.isNullOrEmpty()) {
            // Fields are read in order and the first missing key or wrong type throws, leaving
            // earlier fields set and later ones at the bean's own values.
            try {
                val local = JSONObject(remoteConfigJson)
                val defaultLocal =
                    local.getJSONObject("data").getJSONObject("default")
                // String.toBoolean is true only for "true" in any letter case; any other text
                // turns the switch off.
                goodReputationBean.open =
                    defaultLocal.getString("open").toBoolean()
                // The numeric fallbacks apply only when the value is present but not a number; a
                // missing key throws instead.
                goodReputationBean.probability =
                    defaultLocal.getString("probability")
                        .toIntOrNull() ?: 100
                goodReputationBean.functionStartNum =
                    defaultLocal.getString("functionStartNum")
                        .toIntOrNull() ?: 2
                goodReputationBean.timeOn =
                    defaultLocal.getString("timeOn")
                        .toLongOrNull() ?: 50L
                goodReputationBean.popUpTiming =
                    defaultLocal.getBoolean("popUpTiming")
                goodReputationBean.popUpTimingPlan =
                    defaultLocal.getString("popUpTimingPlan")
                goodReputationBean.popUpTimingCount =
                    defaultLocal.getInt("popUpTimingCount")
                goodReputationBean.thatLaterClicks =
                    defaultLocal.getBoolean("thatLaterClicks")
                goodReputationBean.thatLaterClicksPlan =
                    defaultLocal.getString("thatLaterClicksPlan")
                goodReputationBean.thatLaterClicksCount =
                    defaultLocal.getInt("thatLaterClicksCount")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return goodReputationBean
    }

    /**
     * 是否达到了天数间隔
     * @param timestamp 时间戳1
     * @param now 当前时间戳
     * @param configDay 需要间隔的天数
     */
    fun isMeetDaysInterval(timestamp: Long, now: Long, configDay: Int): Boolean {
        val time1 = Calendar.getInstance()
        time1.timeInMillis = timestamp
        val time2 = Calendar.getInstance()
        time2.timeInMillis = now
        // Both times are cut to local midnight so the result counts calendar days crossed, not
        // elapsed 24-hour spans.
        time1.set(Calendar.HOUR_OF_DAY, 0)
        time1.set(Calendar.MINUTE, 0)
        time1.set(Calendar.SECOND, 0)
        time1.set(Calendar.MILLISECOND, 0)
        time2.set(Calendar.HOUR_OF_DAY, 0)
        time2.set(Calendar.MINUTE, 0)
        time2.set(Calendar.SECOND, 0)
        time2.set(Calendar.MILLISECOND, 0)
        // Both values share the same local-midnight offset, so their difference is a whole number
        // of days; for example, install on day D and now D+2 gives 2, which passes for a configDay
        // of 1 or 2.
        val day1 = time1.timeInMillis / (1000 * 60 * 60 * 24)
        val day2 = time2.timeInMillis / (1000 * 60 * 60 * 24)
        AsLog.logi(TAG, " $day1   $day2")
        return day2 - day1 >= configDay
    }

    /**
     * A user counts as new while the dialog has never been shown, as recorded by gradeDataSource.
     */
    fun isNewPeople() = gradeDataSource.showGradeDialogCount == 0

    fun level1Premise(bean: GoodReputationBean): Boolean {
        // A value from 0 to 99 compared with probability as a percentage: 100 always passes, 0
        // never does, and 30 passes for draws 0 to 29.
        val random = (0..99).random()
        if (AccountConfig.instance.isDebug) {
            AsLog.logi(
                TAG,
                "Perform first-level good review judgment open：${bean.open}" +
                        "  isCanShowGradeDialog:${gradeDataSource.isCanShowGradeDialog}" +
                        "  probability:${bean.probability} random:$random"
            )
        }
        return bean.open //开关
                && gradeDataSource.isCanShowGradeDialog //当前是否可以显示对话框
                && (random < bean.probability) //剩余概率
    }

    /**
     * The new-user rule, when enabled and applicable, decides alone; otherwise the later-click
     * rule decides when it applies; if neither applies the result is true.
     */
    fun level2Premise(bean: GoodReputationBean): Boolean {
        if (AccountConfig.instance.isDebug) {
            AsLog.logi(
                TAG,
                "Perform second-level good review judgment: ${bean.popUpTiming}" +
                        "  ${bean.thatLaterClicks}"
            )
        }
        //新用户弹窗
        if (bean.popUpTiming) {
            if (AccountConfig.instance.isDebug) {
                AsLog.logi(TAG, "New user switch has been activated")
            }
            if (isNewPeople()) {
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "Meet the requirements for new users")
                }
                var result = false
                when (bean.popUpTimingPlan) {
                    "plan1" -> {//天数安装时间差
                        val currentInstall =
                            Utils.getApp()
                                .packageManager
                                .getPackageInfo(AppUtils.getAppPackageName(), 0)
                                .firstInstallTime
                        if (AccountConfig.instance.isDebug) {
                            AsLog.logi(
                                TAG,
                                "current plan is day, currentInstall Time: ${currentInstall}" +
                                        " config:${bean.popUpTimingCount}"
                            )
                        }
                        // Subtracting one counts the install day as day one: popUpTimingCount 3
                        // gives configDay 2, so the dialog may show from the third calendar day.
                        result = isMeetDaysInterval(
                            currentInstall,
                            System.currentTimeMillis(),
                            bean.popUpTimingCount - 1
                        )
                    }

                    "plan2" -> {//次数
                        if (AccountConfig.instance.isDebug) {
                            AsLog.logi(
                                TAG,
                                "current plan is count, current enter app count: ${AccountDataMeter.enterAppCount}" +
                                        " config:${bean.popUpTimingCount}"
                            )
                        }
                        // Inclusive: with popUpTimingCount 5 the fifth app entry qualifies.
                        if (AccountDataMeter.enterAppCount >= bean.popUpTimingCount) {
                            result = true
                        }
                    }

                    else -> {//无
                        // An unrecognised plan name imposes no extra condition for new users.
                        result = true
                    }
                }
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "result : $result")
                }

                //返回是否符合 - 直接返回
                return result
            } else {
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "Not meeting the requirements for new users")
                }
            }
        }

        //再说一次 配置附加条件
        if (bean.thatLaterClicks) {
            if (AccountConfig.instance.isDebug) {
                AsLog.logi(TAG, "Talk about it later. has been activated.")
            }
            if (gradeDataSource.isClickNextTime) {
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "Let's talk about it after the last click.")
                }
                var result =
                    false
                when (bean.thatLaterClicksPlan) {
                    "plan1" -> { // 天数 上次点击的时间
                        AsLog.logi(
                            TAG,
                            "current plan is day, lastClickNextTime Time ${gradeDataSource.lastClickNextTimeTime}" +
                                    " config:${bean.thatLaterClicksCount}"
                        )
                        // Adding one makes the wait stricter than the configured count:
                        // thatLaterClicksCount 1 requires two calendar days since the later-click
                        // time.
                        result = isMeetDaysInterval(
                            gradeDataSource.lastClickNextTimeTime,
                            System.currentTimeMillis(),
                            bean.thatLaterClicksCount + 1
                        )
                    }

                    "plan2" -> {//点击次数
                        val appCount =
                            AccountDataMeter.enterAppCount //当前app进入次数
                        val lastClickNextTimeAtAppEnterCount =
                            gradeDataSource.lastClickNextTimeAtAppEnterCount //上次点击时的app进入次数
                        if (AccountConfig.instance.isDebug) {
                            AsLog.logi(
                                TAG,
                                "current plan is count, current enter app count:" +
                                        "${appCount} - $lastClickNextTimeAtAppEnterCount" +
                                        " config:${bean.thatLaterClicksCount}"
                            )
                        }
                        // Strictly greater: with the click recorded at entry 5 and a count of 3,
                        // entry 9 is the first that passes.
                        if ((appCount - lastClickNextTimeAtAppEnterCount) > bean.thatLaterClicksCount) {
                            result = true
                        }
                    }

                    else -> {
                        result = true
                    }
                }
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "result : $result")
                }
                //返回是否符合 - 直接返回
                return result
            } else {
                if (AccountConfig.instance.isDebug) {
                    AsLog.logi(TAG, "Not meeting")
                }
            }
        }
        // Reached when the new-user rule is off or does not apply and the later-click rule is off
        // or not triggered.
        return true
    }

    //通知开启功能，进入功能
    fun openFun() {
        // Counts every call, even after auto-triggering is disabled, so the counter keeps moving
        // past functionStartNum.
        openFunCount++
        //这里在自动触发情况下，触发判断
        if (!isAutoEnabled)
            return
        // Equality rather than at-least means the trigger happens on exactly the
        // functionStartNum-th call; the timer is cancelled first so the dialog is not triggered
        // twice.
        if (openFunCount == goodReputationBean.functionStartNum &&
            gradeDataSource.isCanShowGradeDialog
        ) {
            job?.cancel()
            job = null
            goGrade()
        }
    }

    /**
     * Optional factory for a custom dialog; a null return from it still falls back to GradeDialog.
     */
    private var gradeDialogProxy: ((Activity) -> BaseGradeDialog?)? = null
    fun setGradeDialogProxy(call: (Activity) -> BaseGradeDialog?) {
        gradeDialogProxy = call
    }

    /**
     * Public hook stored here and not read anywhere in this object.
     */
    var gradeNoLikeIntentIntercept: (() -> Unit)? = null

    /**
     * 用于由用户手动触发评分弹窗显示的入口
     */
    fun showGradeDialog(mActivity: Activity) {
        // Skips the premise checks and top-activity validation used by the automatic path and only
        // consults gradeDataSource.
        if (gradeDataSource.isCanShowGradeDialog) {
            // Disabling auto mode and cancelling the timer prevent a second, automatic dialog
            // after a manual one.
            isAutoEnabled = false
            job?.cancel()
            gradeDialogProxy?.invoke(mActivity)?.show()
                ?: GradeDialog(mActivity).show()
        }
    }

    //启动自动触发 -- 延时 根据配置
    fun startGradeDialogTask(mContext: Context, bean: GoodReputationBean) {
        if (AccountConfig.instance.isDebug) {
            AsLog.loge1(TAG, "startGradeDialogTask: goodReputationBean:$bean")
        }

        // Stored so openFun can later compare against this bean's functionStartNum.
        goodReputationBean = bean
        //参数重置
        job?.cancel()
        job = null
        if (gradeDataSource.isCanShowGradeDialog) {
            isAutoEnabled = true
            //初始化
            packageNameList.clear()
            // Filled before the timer starts because goGrade rejects every activity while this
            // list is empty.
            packageNameList.addAll(getAllActivities(mContext))
            //开启定时器任务
            if (goodReputationBean.timeOn >= 0L) {
                job = gradeScope.launch {
                    delay(goodReputationBean.timeOn * 1000L)
                    if (AccountConfig.instance.isDebug) {
                        AsLog.loge1(TAG, "startGradeDialogTask: 延时结束")
                    }
                    goGrade()
                }
            } else {
                goGrade()
            }
        } else {
            // When the data source forbids the dialog, openFun stays inert until a later call
            // re-enables auto mode.
            isAutoEnabled = false
        }
    }
}
