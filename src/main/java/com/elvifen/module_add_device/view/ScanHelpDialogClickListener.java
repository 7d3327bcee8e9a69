/*
 * Handles the two buttons of a 4G scan help dialog. Index 0 opens the system WiFi settings, and
 * any other index starts the APN info screen through startActivityDelayed with the help screen's
 * extras and 36.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;

public final class ScanHelpDialogClickListener implements DialogInterface.OnClickListener {
  public final int caseIndex;
  public final ScanCode4GHelpActivity activity;

  public ScanHelpDialogClickListener(ScanCode4GHelpActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int caseIndex = this.caseIndex;
    ScanCode4GHelpActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        int i = ScanCode4GHelpActivity.DEFAULT_FLAG;
        activity.getClass();
        // Both branches dismiss the dialog before navigating, so it isn't left open behind the new
        // screen.
        dialog.dismiss();
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        return;
      default:
        int i2 = ScanCode4GHelpActivity.DEFAULT_FLAG;
        activity.getClass();
        dialog.dismiss();
        activity.startActivityDelayed(ApnInfoActivity.class, activity.intentExtras, 36);
    }
  }
}
