package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

/**
 * mode 0 opens the picture-doorbell add flow for the found device; any other value (the dialog
 * dismissed without it) goes on to the next page, as for the other device types.
 */
public final class SearchDeviceClickListener implements android.view.View.OnClickListener {
    public final int mode;

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SearchDeviceActivity owner = this.activity;
                // The device ID and serial are read from the presenter after finish(); the
                // activity object is still reachable even though it is closing.
                owner.finish();
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", owner.presenter.selectedCamera.getDeviceID());
                bundle.putString("snNum", owner.presenter.selectedCamera.getSnNum());
                CommonUtils3.navigateWithBundle(bundle, "/module_device/pic_door_bell/add");
                break;
            default:
                this.activity.presenter.openNextPage();
                break;
        }
    }

    public SearchDeviceClickListener(SearchDeviceActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
