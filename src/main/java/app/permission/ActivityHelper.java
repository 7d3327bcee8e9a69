package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import permissions.PermissionUtils;

/**
 * The activity behind a context, and the settings page where the user can still grant permissions
 * that were refused for good: the all-files access page when that is among them (Android 11 and
 * up), else the app's details page with its permission list.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static Activity findActivity(Context context) {
        return PermissionUtils.findActivity(context);
    }

    public static Intent createIntent(Context context, List permissions) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        if (Build.VERSION.SDK_INT >= 30 && permissions != null
                && PermissionUtils.containsPermission((List<String>) permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}
