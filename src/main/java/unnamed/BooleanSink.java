package unnamed;

import android.util.Log;

/** Logs the save-original switch when a photo is saved. */
public final class BooleanSink {
    public static void accept(boolean saveOriginal) {
        Log.d("SaveImage", "save original: " + saveOriginal);
    }
}
