/*
 * Handles the buttons of the Wi-Fi connect guide's dialogs. Action 0 dismisses the dialog and
 * opens this app's details page in system settings, and action 1 finishes the activity. Any other
 * action dismisses the dialog and requests fine and coarse location again.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class WifiGuideDialogListener implements DialogInterface.OnClickListener {
    public final WifiConnectGuideActivity activity;
    public final int action;

    public WifiGuideDialogListener(WifiConnectGuideActivity wifiConnectGuideActivity, int i) {
        this.action = i;
        this.activity = wifiConnectGuideActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                wifiConnectGuideActivity.getClass();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI built from getPackageName points the settings intent at this
                // app's own details page.
                intent.setData(Uri.parse("package:" + wifiConnectGuideActivity.getPackageName()));
                wifiConnectGuideActivity.startActivity(intent);
                return;
            case 1:
                // Action 1 finishes the activity without dismissing the dialog first.
                wifiConnectGuideActivity.finish();
                return;
            default:
                dialogInterface.dismiss();
                int defaultCode = WifiConnectGuideActivity.DEFAULT_CODE;
                // WifiConnectGuideCallback code 2 is passed to subscribeAfterPermission along with
                // both location permissions.
                wifiConnectGuideActivity.subscribeAfterPermission(new WifiConnectGuideCallback(wifiConnectGuideActivity, 2), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
        }
    }
}
