package toolBackView;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen from a context that may not be an activity (kind 1: SettingsStore's permission
 * settings page; the caller adds FLAG_ACTIVITY_NEW_TASK for such a context).
 */
public final class LauncherCallback {
    public final Context context;
    public final int kind;

    public LauncherCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void startActivity(Intent intent) {
        this.context.startActivity(intent);
    }
}
