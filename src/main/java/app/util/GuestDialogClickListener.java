/*
 * Dialog button listener with two behaviours fixed by the constructor. Mode 0 sets sp_is_guest to
 * false in the SettingsStore preferences, routes to the splash screen with flags and an empty
 * bundle, and finishes the activity. Mode 1 dismisses the dialog, calls incrementScoreWindow, and
 * opens the Play Store details page for this app's package name.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.MainActivity;

public final class GuestDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public GuestDialogClickListener(MainActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    /**
     * payload is accepted but not stored; only the mode differs from the other constructor.
     */
    public GuestDialogClickListener(MainActivity activity, SettingsStore payload) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int row) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = activity;
                // getCacheInstance and init run before the preferences field is used.
                SettingsStore.getCacheInstance();
                SettingsStore.init(mainActivity);
                SettingsStore.preferences.edit().putBoolean("sp_is_guest", false).apply();
                CommonUtils3.navigateWithFlagsAndBundle(335544320, "/app/splash/activity", new Bundle());
                mainActivity.finish();
                break;
            default:
                MainActivity mainInstance = MainActivity.instance;
                dialog.dismiss();
                SettingsStore.incrementScoreWindow();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
                break;
        }
    }
}
