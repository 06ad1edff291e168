/*
 * Runs an in-app update flow for one ComponentActivity. It shows an update dialog built from a
 * CheckAppInfoModel. On confirm, a URL containing "aliyuncs" is downloaded in a coroutine behind a
 * progress notification with id 1, and other http or https URLs are handed to the system with
 * ACTION_VIEW. The confirm path must call ensureNotificationManager, createNotificationProgress,
 * registerActivityLifecycleCallback and then startRequest, in that order, because startRequest
 * aborts when no builder exists. The download coroutine and the lifecycle observer share
 * downloadState, isReadyToInstall and lastFinishedApkPath. A download that finishes while the
 * activity is resumed installs at once; otherwise the next ON_RESUME shows an install dialog.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.R
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.ApkDownloadHelper.DownloadState.Downloading
import com.ralbenex.accountservices.logic.ApkDownloadHelper.DownloadState.Failed
import com.ralbenex.accountservices.logic.ApkDownloadHelper.DownloadState.Finished
import com.ralbenex.accountservices.logic.ApkDownloadHelper.DownloadState.NotStarted
import com.ralbenex.accountservices.logic.view.dialog.UpdateBean
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.ralbenex.accountservices.services.AppServices
import com.ralbenex.accountservices.utils.AsLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.AppUtils
import android.app.NotificationChannel

/**
 * Bound to a single activity, whose lifecycleScope runs the download and whose lifecycle events
 * decide when to install.
 */
class UpdateDelegate(val activity: ComponentActivity) {

    /**
     * Written by the download coroutine and read on the main thread by the resume observer and
     * changeIfProgressing, so it is volatile. NotStarted means idle; it is reset to that value
     * after a failure or once the install dialog has been shown.
     */
    @Volatile
    var downloadState: ApkDownloadHelper.DownloadState = NotStarted
    /**
     * Holds at most one download: startRequest cancels the previous job before launching a new
     * one, and ON_DESTROY cancels it.
     */
    var downloadJob: Job? = null

    var notificationManager: NotificationManager? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Set when a download finishes; if it is still null, the install dialog falls back to
     * cacheDir/temp.apk.
     */
    @Volatile
    var lastFinishedApkPath: String? = null
    /**
     * Created by createNotificationProgress and reused by startRequest, so each progress update
     * rewrites the same notification id 1.
     */
    private var builder: NotificationCompat.Builder? = null
    /**
     * True between ON_RESUME and ON_STOP; it decides whether a finished download installs
     * immediately or waits for the next resume.
     */
    var isReadyToInstall = false

    /**
     * Sends the configured agreement channel to the update check.
     */
    internal suspend fun checkUpdate() = AppServices.checkAppUpdate(
        AccountConfig.instance.agreementConfig.channel
    )

    fun start(updateAppInfo: CheckAppInfoModel) {

        // No dialog is shown when the response carries no data.
        val info = updateAppInfo.data ?: return

        val activity = activity

        val dialog = UpdateDialog(activity).apply {
            // Dismisses the dialog when the activity is destroyed so it does not outlive it, then
            // removes itself so it runs only once.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // 页面销毁时关闭弹窗
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        this@apply.dismiss()
                        activity.lifecycle.removeObserver(this)
                    }
                }
            })
            // 非强制更新可取消
            setCancelable(info.forceUpdate == 0)
            // The description may be a JSON string array, shown one item per line; any other text
            // is shown unchanged.
            info.updateDesc?.let { description ->
                changeUpdateBean(
                    UpdateBean(
                        convertJSONToContent(description)
                    )
                )
            }
            // Returns true only when an in-app download was started; a browser hand-off, an
            // unsupported scheme, a failure or an empty URL all return false.
            setOnConfirm {
                val url = info.updateUrl?.trim()
                if (!url.isNullOrEmpty()) {
                    // The notification manager must exist before the notification is built, and
                    // the builder must exist before startRequest, or the download is abandoned and
                    // the dialog dismissed.
                    if (url.contains("aliyuncs")) {
                        this@UpdateDelegate.ensureNotificationManager()
                        this@UpdateDelegate.createNotificationProgress(activity)
                        // When the install dialog appears on resume, the update dialog is
                        // dismissed.
                        this@UpdateDelegate.registerActivityLifecycleCallback {
                            this@apply.dismiss()
                        }
                        this@UpdateDelegate.startRequest(
                            url,
                            { this@apply.setProgress(it) },
                            { this@apply.dismiss() })
                        true
                    } else {
                        try {
                            val uri = Uri.parse(url)
                            val scheme = uri.scheme
                            // Only http and https schemes, compared case-insensitively, are
                            // opened. Any exception from parsing or from startActivity, such as no
                            // app handling the intent, is caught and yields false.
                            if ("http".run { equals(scheme, true) }
                                ||"https".run { equals(scheme, true) }) {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                false
                            } else false
                        }catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    }
                } else false
            }
            setOnCancel(info.forceUpdate != 0) {
            }
        }
        dialog.show()
    }

    /**
     * Reports whether an update is in progress. Any state other than NotStarted counts as busy.
     * With NotStarted, a still-posted notification with id 1 also counts, which covers a fresh
     * delegate whose state was never set.
     */
    fun changeIfProgressing(): Boolean {
        ensureNotificationManager()
        if (downloadState == NotStarted) {
            notificationManager?.activeNotifications?.forEach {
                if (it.id == 1) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Builds the progress notification on the "download" channel, starting at 0 of 100, and posts
     * it as id 1. Both startRequest and the resume observer later update or cancel that same id.
     */
    private fun createNotificationProgress(activity: Activity) {
        ensureNotificationManager()
        val notificationBuilder = NotificationCompat.Builder(activity, "download")
        this.builder = notificationBuilder
        notificationBuilder.setContentTitle(AppUtils.getAppName() + "最新包")
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)

        // set drawable as icon
        var bitmap: Bitmap? = null
        AppUtils.getAppIcon()?.let { drawable ->

            val largeNotificationIconWidth = drawable.intrinsicWidth
            val largeNotificationIconHeight = drawable.intrinsicHeight

            // Turns the app icon into a bitmap at its intrinsic size. A BitmapDrawable is reused
            // when it already has that size and scaled otherwise; any other drawable is painted
            // onto a new ARGB_8888 canvas.
            bitmap = when (drawable) {
                is BitmapDrawable -> {
                    val bitmapDrawable = drawable
                    if (bitmapDrawable.bitmap == null) null
                    else if (largeNotificationIconWidth == bitmapDrawable.bitmap.width && largeNotificationIconHeight == bitmapDrawable.bitmap.height
                    ) bitmapDrawable.bitmap
                    else Bitmap.createScaledBitmap(bitmapDrawable.bitmap, largeNotificationIconWidth, largeNotificationIconHeight, true)
                }

                else -> {
                    // 获取原始位置
                    val originalBounds: Rect = drawable.bounds
                    val left = originalBounds.left
                    val top = originalBounds.top
                    val right = originalBounds.right
                    val bottom = originalBounds.bottom
                    // 创建新的Bitmap并绘制原始图形
                    val createdBitmap = Bitmap.createBitmap(largeNotificationIconWidth, largeNotificationIconHeight, Bitmap.Config.ARGB_8888)
                    // draw() paints within the drawable's bounds, so they are set to the bitmap
                    // size for drawing and restored afterwards so the drawable keeps its original
                    // placement.
                    drawable.setBounds(0, 0, largeNotificationIconWidth, largeNotificationIconHeight)
                    drawable.draw(Canvas(createdBitmap))
                    // 恢复原始图形位置
                    drawable.setBounds(left, top, right, bottom)
                    createdBitmap
                }
            }

        }

        bitmap?.let {
            var notificationSmallIcon = it
            // 小于 android O_MR1 尺寸进行压缩
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                val res: Resources = builder!!.mContext.resources
                val horizontalPadding = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
                val verticalPadding = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
                if (notificationSmallIcon.width > horizontalPadding || notificationSmallIcon.height > verticalPadding) {
                    val ratio = min(
                        horizontalPadding.toDouble() / maxOf(1, notificationSmallIcon.width),
                        verticalPadding.toDouble() / max(1, notificationSmallIcon.height)
                    )
                    notificationSmallIcon = Bitmap.createScaledBitmap(
                        notificationSmallIcon,
                        ceil(notificationSmallIcon.width.toDouble() * ratio).toInt(),
                        ceil(notificationSmallIcon.height.toDouble() * ratio).toInt(),
                        true
                    )
                }
            }
            builder!!.setLargeIcon(notificationSmallIcon)
        }

        // Ongoing keeps the user from swiping the notification away during the download, and
        // only-alert-once stops each progress refresh from alerting again.
        builder!!.setProgress(100, 0, false)
        builder!!.setAutoCancel(true)
        builder!!.setOngoing(true)
        builder!!.setOnlyAlertOnce(true)
        builder!!.setPriority(NotificationCompat.PRIORITY_HIGH)
        // DEFAULT_ALL includes the lights, which sets FLAG_SHOW_LIGHTS.
        builder!!.setDefaults(Notification.DEFAULT_ALL)
        builder!!.setTicker("s")

        // Creates an Intent for the Activity
        val notifyIntent =
            Intent(activity, activity.javaClass)
        notifyIntent.setPackage(activity.packageName)
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // Creates the PendingIntent
        builder!!.setContentIntent(
            PendingIntent.getActivity(
                activity,
                0,
                notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // 展示通知
        notificationManager?.notify(1, builder!!.build())
    }


    /**
     * Keeps one observer at a time by removing the previous one before adding the new one, so
     * repeated confirms do not stack install prompts.
     */
    private fun registerActivityLifecycleCallback(readyToInstall: () -> Unit) {

        // 移除上一个的监听
        lifecycleObserver?.let {
            activity.lifecycle.removeObserver(it)
        }

        // 回到前台时若已下载完成则提示安装
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {

                        // If the download finished while the activity was in the background, this
                        // resume shows the install dialog, cancels notification 1 and resets the
                        // state to NotStarted so later resumes do not prompt again, then calls
                        // readyToInstall.
                        isReadyToInstall = true

                        // show install dialog if download finished
                        val downloadState = this@UpdateDelegate.downloadState
                        if (downloadState is Finished) {
                            val dialog = UpdateInstallDialog(activity)
                                .setInstallNowAction {
                                    val path = lastFinishedApkPath ?: "${activity.cacheDir.path}/temp.apk"
                                    AppUtils.installApp(File(path))
                                }.setIfForceUpdate(true)
                            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    // 页面销毁时关闭弹窗
                                    if (event == Lifecycle.Event.ON_DESTROY) {
                                        dialog.dismiss()
                                        activity.lifecycle.removeObserver(this)
                                    }
                                }
                            })
                            dialog.show()
                            // 清除提示消息
                            notificationManager?.cancel(1)
                            this@UpdateDelegate.downloadState = NotStarted

                            readyToInstall()
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        isReadyToInstall = false
                    }

                    // Cancels the download and clears the reference when the activity is
                    // destroyed, then detaches the observer.
                    Lifecycle.Event.ON_DESTROY -> {
                        downloadJob?.cancel()
                        downloadJob = null
                        activity.lifecycle.removeObserver(this)
                    }

                    else -> {
                    }
                }
            }
        }

        // 替换当前的监听
        lifecycleObserver = observer
        activity.lifecycle.addObserver(observer)

    }

    /**
     * Collects the download states on IO. Progress updates switch to Main to refresh both the
     * dialog and notification 1. A null flow from the helper dismisses the dialog at once.
     */
    private fun startRequest(
        urlString: String,
        changeProgress: (progress: Int) -> Unit,
        dismiss: () -> Unit
    ) {
        val builder = builder ?: let {
            AsLog.loge("builder is null")
            dismiss()
            return
        }

        downloadJob?.cancel()
        downloadJob = activity.lifecycleScope.launch(Dispatchers.IO) {

            val helper = ApkDownloadHelper()

            helper.start(urlString)?.collect {
                // Each emitted state is stored before branching, so changeIfProgressing and the
                // resume observer see the latest value.
                this@UpdateDelegate.downloadState = it
                // update UI
                if (it is Downloading) {
                    withContext(Dispatchers.Main) {
                        changeProgress(it.progress)
                        // update builder
                        builder.setContentText("已下载 ${it.progress}%")
                        builder.setProgress(100, it.progress, false)
                        notificationManager?.notify(
                            1,
                            builder.build()
                        )
                    }
                } else if (it is Finished) {
                    lastFinishedApkPath = it.path
                    // When the activity is resumed, the APK installs right away. Otherwise the
                    // state stays Finished and the notification asks the user to install, which
                    // leaves the prompt to the next ON_RESUME.
                    if (isReadyToInstall) {
                        AppUtils.installApp(File(it.path))
                        // 取消进度通知
                        notificationManager?.cancel(1)
                        // 关闭弹窗
                        dismiss()
                    } else {
                        builder.setContentText("下载成功, 点击开始安装")
                        builder.setProgress(0, 0, false)
                        notificationManager?.notify(
                            1,
                            builder.build()
                        )
                    }
                } else if (it is Failed) {
                    // A failure returns to idle and removes the notification, so
                    // changeIfProgressing then reports no update in progress.
                    this@UpdateDelegate.downloadState = NotStarted
                    notificationManager?.cancel(1)
                    dismiss()
                }
            } ?: let {
                dismiss()
            }
        }

    }

    /**
     * Looks up the manager lazily, only on the first call. On O and later it also creates the
     * low-importance "download" channel that createNotificationProgress posts to.
     */
    private fun ensureNotificationManager() {
        if (notificationManager == null) {
            // 获取 NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 创建 Channel 实例
                val notificationChannel =
                    NotificationChannel("download", "download", NotificationManager.IMPORTANCE_LOW)
                notificationManager = activity.getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(notificationChannel)
            } else {
                @Suppress("DEPRECATION")
                notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
        }
    }

    /**
     * Joins a JSON string array with newlines plus a trailing one: ["Fix A","Add B"] becomes "Fix
     * A\nAdd B\n", and [] becomes an empty string. Input that fails to parse is returned as given.
     */
    private fun convertJSONToContent(updateDesc: String): String {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        var content = updateDesc
        try {
            val desList = gson.fromJson<List<String>>(updateDesc, type)
            content = desList.joinToString("\n", postfix = if (desList.isNotEmpty()) "\n" else "")
        } catch (e: Exception) {
            // 非 JSON 数组时使用原始内容
        }
        return content
    }
}
