package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.util.CommonUtils3;

/**
 * Clicks of the add-device type screen's Bluetooth search, as the add-by-server screen's
 * CountdownViewState does them: 0 (the search icon of the collapsed bar) searches again, 1 ("add
 * manually") collapses the search header to show the type list, 2 (the shade) and 3 (the close
 * button) close the permission dialog, 4 (the location row) opens the location settings, and 5
 * (the Bluetooth row), 6 (the "open Bluetooth" bar) and 7 ("open Bluetooth") ask for the Bluetooth
 * permissions with the request to turn Bluetooth on, which permissionGranted sends once.
 */
public final class AiAnalyzeCategoryDataCallback implements View.OnClickListener {
    public final int kind;
    public final AddSeriesTypeActivity activity;

    public AiAnalyzeCategoryDataCallback(AddSeriesTypeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddSeriesTypeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // As runAfterLoad starts the first search: the permissions lead to the scan.
                activity.requestBlePermissions();
                activity.searchStarted = true;
                activity.showBtSearching();
                return;
            case 1:
                activity.app_bar.setExpanded(false, true);
                return;
            case 2:
            case 3:
                activity.permissionDialog.dismiss();
                return;
            case 4:
                // isFastClick drops repeated taps, so a double tap opens the settings only once.
                if (!CommonUtils3.isFastClick()) {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick()) {
                    activity.permissionDialog.dismiss();
                    activity.enableRequested = true;
                    activity.requestBlePermissions();
                }
                return;
            default:
                activity.enableRequested = true;
                activity.requestBlePermissions();
        }
    }
}
