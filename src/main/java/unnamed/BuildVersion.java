package unnamed;

import android.os.Build;

/** Android version checks of the app. */
public final class BuildVersion {
    private BuildVersion() {
    }

    /** From Android 13 pictures are read with READ_MEDIA_IMAGES instead of the storage permissions. */
    public static boolean needsMediaImagesPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
