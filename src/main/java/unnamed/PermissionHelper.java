/*
 * Offers a shared singleton that checks whether every permission is granted. It also requests
 * permissions through PermissionsDispatcher and reports the outcome to a PermissionResultCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.ralbenex.permissions.PermissionsDispatcher;

/** Checks and requests runtime permissions through PermissionsDispatcher. */
public final class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public boolean hasPermissions(Activity activity, String[] permissions) {
        // Returns false at the first permission that is not granted, so an empty array yields
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback) {
        // The cast requires a ComponentActivity; any other Activity throws ClassCastException.
        PermissionsDispatcher.checkAndObtainPermission((ComponentActivity) activity, false, permissions, granted -> {
            if (granted) {
                callback.passPermissons();
            } else {
                callback.forbitPermissons();
            }
            // The Kotlin callback must return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
