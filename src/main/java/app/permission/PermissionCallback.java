package app.permission;

import java.util.ArrayList;

/**
 * Told the result of a storage-permission request made to pick files: the files chosen and
 * whether access was granted.
 */
public interface PermissionCallback {
    void onFilesChosen(ArrayList selected, boolean granted);
}
