/*
 * Handles the device management screen's clicks: caseId 0 enters edit mode, 1 leaves it, and any
 * other value deletes the checked devices. Deletion gathers the checked devices from the
 * activity's main, alone and shared adapters into one list. That list goes to the view model in a
 * single deleteDevices call.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.dormelin.weeye.view.adapter.DeviceManagerAdapter;
import com.dormelin.weeye.view.fragment.DeviceHomeViewModel;

import java.util.ArrayList;

public final class DeviceManagerClickListener implements View.OnClickListener {
    public final int caseId;
    public final DeviceManagerActivity activity;

    public DeviceManagerClickListener(DeviceManagerActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                activity.setEditMode(true);
            }
            return;

            case 1: {
                activity.setEditMode(false);
            }
            return;

            default: {
                // Nothing happens unless deleteButton is enabled.
                if (activity.deleteButton.isEnabled()) {
                    DeviceHomeViewModel viewModel = activity.viewModel;
                    ArrayList checkedDevices = new ArrayList<>();

                    DeviceManagerAdapter mainAdapter = activity.mainAdapter;
                    // Any adapter may be null and is then skipped. With all three null, an empty
                    // list is still passed to deleteDevices. Entries are added in main, alone,
                    // shared order, and duplicates are not removed.
                    if (null != mainAdapter) {
                        checkedDevices.addAll(mainAdapter.getCheckedDevices());
                    }

                    DeviceManagerAdapter aloneAdapter = activity.aloneAdapter;
                    if (null != aloneAdapter) {
                        checkedDevices.addAll(aloneAdapter.getCheckedDevices());
                    }

                    DeviceManagerAdapter sharedAdapter = activity.sharedAdapter;
                    if (null != sharedAdapter) {
                        checkedDevices.addAll(sharedAdapter.getCheckedDevices());
                    }

                    viewModel.deleteDevices(checkedDevices);
                }
            }
        }
    }
}
