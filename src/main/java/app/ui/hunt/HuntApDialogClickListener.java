/*
 * Handles the AP setup screen's dialog buttons, always dismissing the dialog first. Action 0 asks
 * for fine and coarse location permission, passing an ActionDispatcher2 built with action 20.
 * Action 1 and every other value open the app settings.
 */
package app.ui.hunt;

import android.content.DialogInterface;

import app.dispatch.ActionDispatcher2;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;

public final class HuntApDialogClickListener implements DialogInterface.OnClickListener {

    public final HuntApActivity activity;
    public final int action;

    public HuntApDialogClickListener(HuntApActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                activity.subscribeAfterPermission(new ActionDispatcher2(activity, 20), "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION");
                break;
            }

            case 1: {
                dialog.dismiss();
                activity.openAppSettings();
                break;
            }

            // Same as case 1, so any value other than 0 opens the settings.
            default: {
                dialog.dismiss();
                activity.openAppSettings();
                break;
            }
        }
    }
}
