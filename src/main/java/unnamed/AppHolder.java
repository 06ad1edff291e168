package unnamed;

import com.obdefen.engineeringcamera.App;

/** Holds the running application (App.contextHolder). */
public final class AppHolder {
    public boolean result;

    /** The App that onCreate has set up; null before that. */
    public App getContext() {
        return App.instance;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
