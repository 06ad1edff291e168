package unnamed;

import android.app.Application;

import com.obdefen.engineeringcamera.App;

/** The running application and the key it registers with the ad SDK. */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static Application getApp() {
        return App.instance;
    }

    /** The project holds no ad-network key: the ads stand-in (stubs/) needs none. */
    public static String getAppKey() {
        return "";
    }
}
