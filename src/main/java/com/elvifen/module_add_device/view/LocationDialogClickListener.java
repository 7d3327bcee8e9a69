/*
 * Handles the buttons of the scan-result screen's location and permission dialogs. Index 0 sets
 * pendingPermissionCheck and opens the system location settings with request code 32. Index 1
 * closes the screen. Any other index opens this app's details page in system settings and then
 * closes the screen.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
  public final int caseIndex;
  public final ScanCodeResultShowActivity activity;

  public LocationDialogClickListener(ScanCodeResultShowActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int caseIndex = this.caseIndex;
    ScanCodeResultShowActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        activity.pendingPermissionCheck = true;
        dialogInterface.dismiss();
        activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
        return;
      case 1:
        int i2 = ScanCodeResultShowActivity.DEFAULT_MODE;
        activity.finish();
        return;
      default:
        int i3 = ScanCodeResultShowActivity.DEFAULT_MODE;
        activity.getClass();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The app details settings action identifies the app through a package: URI built from
        // this app's package name.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        activity.finish();
    }
  }
}
