package permission;

/**
 * Told whether the runtime permissions that were asked for were granted.
 */
public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied();
}
