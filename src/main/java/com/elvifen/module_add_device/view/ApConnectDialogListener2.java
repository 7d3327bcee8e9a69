/*
 * Handles dialog buttons for NoSenseApConnectActivity, with the mode choosing the action. Mode 0
 * dismisses the dialog and resets the loading views. Mode 1 finishes the activity, and mode 2
 * opens this app's system details page and then finishes. Mode 3 dismisses and retries the
 * connection, and any other mode dismisses and opens ResetDeviceActivity with the connect
 * controller's bundle.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class ApConnectDialogListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final NoSenseApConnectActivity activity;

    public ApConnectDialogListener2(NoSenseApConnectActivity noSenseApConnectActivity, int mode) {
        this.mode = mode;
        this.activity = noSenseApConnectActivity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        int mode = this.mode;
        NoSenseApConnectActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    di.dismiss();
                    // 8 is View.GONE and 0 is View.VISIBLE, so both loading images and the tip are
                    // hidden and only the next button is shown.
                    activity.loadingDialogImg.setVisibility(8);
                    activity.loadingFailedImg.setVisibility(8);
                    activity.tv_next.setVisibility(0);
                    activity.tv_tip.setVisibility(8);
                    return;
                }
            case 1:
                {
                    activity.finish();
                    return;
                }
            case 2:
                {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 3:
                {
                    di.dismiss();
                    // level is lowered before connect() is called again, so the retry sees the
                    // reduced value.
                    activity.level--;
                    activity.connectController.connect();
                    return;
                }
            default:
                {
                    di.dismiss();
                    // The controller's bundle field is cast to Bundle here, so it must hold a
                    // Bundle or null when this branch runs.
                    activity.startActivityWithBundle(ResetDeviceActivity.class, (Bundle) activity.connectController.bundle);
                    return;
                }
        }
    }
}
