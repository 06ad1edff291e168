/*
 * Both suspend functions call a82.q with a fixed number before touching the layout. One attaches
 * BannerViews only when fg3.g is set. The other reports "onAdLoadError" if the banner feature is
 * not showable, if there is no ad cache, or if showing throws.
 */
package unnamed

import android.widget.FrameLayout
import androidx.activity.ComponentActivity

/**
 * 지연 후 fg3.g가 설정되어 있으면 레이아웃 처리
 */
suspend fun scheduleCloseIcon(activity: ComponentActivity, layout: FrameLayout) {
    a82.q(1100L)
    if (fg3.g != null) {
        BannerViews.attach(activity, layout)
    }
}

/**
 * 지연 후 배너 광고 로드
 */
suspend fun loadBannerAfterDelay(activity: ComponentActivity, layout: FrameLayout) {
    a82.q(2000L)

    val callback = c45(8)

    if (!RemoteAdConfig.isAdShowable(RemoteAdConfig.FEATURE_ID_BANNER)) {
        AdEventReporter.report("onAdLoadError")
        return
    }

    try {
        val adCache = RemoteAdConfig.currentAdCache
        if (adCache != null) {
            adCache.showBanner(activity, layout, callback)
        } else {
            AdEventReporter.report("onAdLoadError")
        }
    } catch (e: Exception) {
        "error : ${e.message ?: ""}"
        // The exception is reported and swallowed, so the calling coroutine carries on normally.
        AdEventReporter.report("onAdLoadError")
        "showBanner  error: ${e.message ?: ""}"
        e.printStackTrace()
    }
}
