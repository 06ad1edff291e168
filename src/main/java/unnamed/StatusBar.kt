package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import com.gyf.immersionbar.ImmersionBar

/** Draws the screen behind a transparent status bar, with dark status bar icons. */
fun immerseStatusBar(activity: Activity) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}

/** Moves the screen's content below the status bar, plus extra pixels. Does nothing before setContentView. */
fun setViewMarginStatusBar(activity: Activity, extra: Int) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
    val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
    val params = content.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = statusBarHeight + extra
    content.layoutParams = params
}
