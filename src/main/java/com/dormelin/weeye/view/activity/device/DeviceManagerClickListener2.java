/*
 * Handles clicks on the multi-device management screen. One code enters edit mode, one leaves it,
 * and any other deletes the devices checked across the screen's lists. Deletion gathers the
 * checked devices from whichever of mainAdapter, aloneAdapter and sharedAdapter exist and passes
 * the combined list to DeviceHomeViewModel in one call.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import java.util.ArrayList;

import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;

public final class DeviceManagerClickListener2 implements View.OnClickListener {
    public final int action;
    public final DeviceManagerForMultiActivity activity;

    public DeviceManagerClickListener2(DeviceManagerForMultiActivity deviceManagerForMultiActivity, int i) {
        this.action = i;
        this.activity = deviceManagerForMultiActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DeviceManagerForMultiActivity deviceManagerForMultiActivity = this.activity;
        switch (i) {
            case 0:
                deviceManagerForMultiActivity.setEditMode(true);
                return;
            case 1:
                deviceManagerForMultiActivity.setEditMode(false);
                return;
            default:
                // When the delete button is disabled the click does nothing, so the button's
                // enabled state gates deletion, not just its look.
                if (deviceManagerForMultiActivity.deleteButton.isEnabled()) {
                    DeviceHomeViewModel deviceHomeViewModel = deviceManagerForMultiActivity.viewModel;
                    // The list is filled in the order main, alone, then shared, and a null adapter
                    // adds nothing. If no devices are gathered, deleteDevices still receives an
                    // empty list.
                    ArrayList arrayList = new ArrayList();
                    if (deviceManagerForMultiActivity.mainAdapter != null) {
                        arrayList.addAll(deviceManagerForMultiActivity.mainAdapter.getCheckedDevices());
                    }
                    if (deviceManagerForMultiActivity.aloneAdapter != null) {
                        arrayList.addAll(deviceManagerForMultiActivity.aloneAdapter.getCheckedDevices());
                    }
                    if (deviceManagerForMultiActivity.sharedAdapter != null) {
                        arrayList.addAll(deviceManagerForMultiActivity.sharedAdapter.getCheckedDevices());
                    }
                    deviceHomeViewModel.deleteDevices(arrayList);
                    return;
                }
                return;
        }
    }
}
