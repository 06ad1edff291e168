package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Status and navigation bar set-up of the app's plain screens. */
public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    /** Content stays below the status bar, which shows the screen's white background. */
    public static void initSystemBars(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
    }

    /** Style 0 draws dark bar icons for a light bar; any other style draws light icons. */
    public static void setSystemBarStyle(Activity activity, int style) {
        Window window = activity.getWindow();
        boolean light = style == 0;
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }
}
