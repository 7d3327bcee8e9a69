package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.util.CommonUtils3;

/**
 * Clicks in the permission dialog of the add-by-server screen: 0 (the shade) and 1 (the close
 * button) close it, 2 (the location row) opens the location settings, 3 (the Bluetooth row)
 * closes it and asks for the Bluetooth permissions, 4 (the "open Bluetooth" bar) asks for them.
 */
public final class CountdownViewState implements View.OnClickListener {
    public final int kind;
    public final AddSeriesTypeByServerActivity activity;

    public CountdownViewState(AddSeriesTypeByServerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddSeriesTypeByServerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                activity.permissionDialog.dismiss();
                return;
            case 2:
                // isFastClick drops repeated taps, so a double tap opens the settings only once.
                if (!CommonUtils3.isFastClick()) {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                return;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    activity.permissionDialog.dismiss();
                    activity.requestBluetoothPermissions();
                }
                return;
            default:
                activity.requestBluetoothPermissions();
        }
    }
}
