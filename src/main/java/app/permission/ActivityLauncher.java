package app.permission;

import android.content.Intent;

import listener.DispatchListener;
import toolBackView.LauncherCallback;

/**
 * Opens a settings page through whatever can start it: an activity's delegate for a result (the
 * page's request code comes back to the activity), or a context's launcher.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startForResult(DispatchListener delegate, Intent intent, int requestCode) {
        delegate.startActivityForResult(intent, requestCode);
    }

    public static void start(LauncherCallback launcher, Intent intent) {
        launcher.startActivity(intent);
    }
}
