package permission;

/**
 * The granted half of a permission request: onError8 runs once the permissions were granted.
 */
public interface GrantCallback extends PermissionCallback {
    void onError8();

    @Override
    default void onPermissionGranted() {
        onError8();
    }
}
