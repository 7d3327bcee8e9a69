package app.permission;

import java.util.ArrayList;

/**
 * Told the outcome of a runtime-permission request: whether it was granted, and the permissions
 * that the check reported with its flag.
 */
public interface ActivityResultListener {
    void onPermissionResult(boolean granted);

    void onPermissionsChecked(ArrayList permissions, boolean flag);
}
