/*
 * Handles the results of permission requests made by the scan-and-Bluetooth add-device screen; the
 * index is chosen by whoever issued the request. On success, index 0 chains to a location request
 * whose result comes back to index 2. On error, index 0 explains the Bluetooth need when the
 * screen requires Bluetooth, index 1 initialises Bluetooth and refreshes the scan, and index 2
 * shows a permission guide dialog. On success, indices 1 and 2 post a ScanAnimationRunnable to the
 * screen's handler.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.text.Html;

import com.velrizo.smarteye.R;

import app.ResultCallback;

import app.ble.BleSessionManager;

import app.util.CommonUtils2;

public final class PermissionRequestCallback implements ResultCallback {
  public final int caseIndex;
  public final ScanAndBleAddDeviceActivity activity;

  public PermissionRequestCallback(ScanAndBleAddDeviceActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final void onError() {
    int caseIndex = this.caseIndex;
    ScanAndBleAddDeviceActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        if (activity.getBleRequired()) {
          // The title is bolded with HTML above the permission text, and the dialog's button is
          // handled by ScanAndBleDialogClickListener with index 7.
          CommonUtils2.showSpannedAlert(activity, Html.fromHtml("<b>" + activity.getString(R.string.com_ble_using_ins_title) + "</b><br>" + activity.getString(R.string.com_need_ble_permission)), new ScanAndBleDialogClickListener(activity, 7));
          return;
        }
        return;
      case 1:
        int i = ScanAndBleAddDeviceActivity.DEFAULT_ZERO;
        activity.getClass();
        // Bluetooth has to be initialised with the application context before refreshScanState
        // can start the scan.
        BleSessionManager.initBle(activity.getApplication());
        activity.refreshScanState();
        return;
      default:
        // Build the permission guide dialog once, then show it if not already visible
        if (activity.permissionDialog == null) {
          androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
          String string = activity.getString(R.string.alert_tips);
          builder.setTitle(string);
          builder.setMessage(activity.getString(R.string.alert_guide_grant_permissions));
          builder.setNegativeButton(activity.getString(R.string.com_cancel), null);
          // Only the positive button does anything, through ScanAndBleDialogClickListener index 2.
          // Cancel just closes the dialog, and setCancelable(false) stops back or an outside tap
          // from closing it.
          builder.setPositiveButton(activity.getString(R.string.com_ok), new ScanAndBleDialogClickListener(activity, 2));
          builder.setCancelable(false);
          activity.permissionDialog = builder.create();
        }
        Dialog dialog = activity.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
          return;
        }
        if (activity.permissionDialog != null) {
          activity.permissionDialog.show();
        }
    }
  }

  @Override
  public final void onSuccess() {
    int caseIndex = this.caseIndex;
    ScanAndBleAddDeviceActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        if (!activity.getLocationGranted()) {
          // Once Bluetooth is granted, location permission is asked for only if it has not been, and
          // case 2 of this callback handles that result.
          activity.subscribeAfterPermission(new PermissionRequestCallback(activity, 2), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
          return;
        }
        return;
      case 1:
        int i = ScanAndBleAddDeviceActivity.DEFAULT_ZERO;
        // Both success branches post to the screen's handler after 200 ms instead of running at
        // once; index 1 posts runnable 2 and the others post runnable 3.
        activity.handler.postDelayed(new ScanAnimationRunnable(activity, 2), 200);
        return;
      default:
        int i2 = ScanAndBleAddDeviceActivity.DEFAULT_ZERO;
        activity.handler.postDelayed(new ScanAnimationRunnable(activity, 3), 200);
    }
  }
}
