package com.elvifen.module_add_device.view.lock;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Clicks in the permission dialog of the fingerprint and palm vein prepare screens: 0 (the
 * shade) and 1 (the close button) close it, 2 (the location row) opens the location settings,
 * 3 (the Bluetooth row) asks to turn Bluetooth on. The rows are shown only while that setting
 * blocks the scan.
 */
public final class AlarmPage implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public AlarmPage(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            case 1:
                Dialog dialog = activity instanceof FingerprintCollectPrepareActivity
                        ? ((FingerprintCollectPrepareActivity) activity).permissionDialog
                        : ((PalmVeinCollectPrepareActivity) activity).permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 2:
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
            default:
                activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }
}
