/*
 * Receives exactly one of two calls after a permission request: granted or refused.
 */
package unnamed;

/** Result of PermissionHelper.requestPermissions. */
public interface PermissionResultCallback {
    void passPermissons();

    void forbitPermissons();
}
