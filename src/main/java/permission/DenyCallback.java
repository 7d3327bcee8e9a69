package permission;

/**
 * The refused half of a permission request: onSuccess2 runs when a permission was denied.
 */
public interface DenyCallback extends PermissionCallback {
    void onSuccess2();

    @Override
    default void onPermissionDenied() {
        onSuccess2();
    }
}
