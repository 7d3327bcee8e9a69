/*
 * Enables the Next button of one of four setup screens only while a checkbox is checked, and
 * disables it again when the box is unchecked. The stored pageIndex decides which activity type
 * the shared BaseActivity is cast to before its tv_next is touched: 0 means ConfigWifiActivity, 1
 * means PowerOnActivity, 2 means ResetDevHuntActivity, and any other value means
 * ResetDeviceActivity.
 */
package com.elvifen.module_add_device.view;

import android.widget.CompoundButton;

import com.fenrofen.base.base.activity.BaseActivity;

public final class CheckedNextToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int pageIndex;
    public final BaseActivity activity;

    /**
     * The activity passed here must be of the type that pageIndex selects in onCheckedChanged.
     */
    public CheckedNextToggleListener(BaseActivity activity, int pageIndex) {
        this.pageIndex = pageIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast is only checked when the box is first toggled, so a mismatched activity and
        // index pair throws ClassCastException at that moment, not at construction.
        switch (pageIndex) {
            case 0: {
                ConfigWifiActivity a = (ConfigWifiActivity) activity;
                if (isChecked) {
                    a.tv_next.setEnabled(true);
                } else {
                    a.tv_next.setEnabled(false);
                }
                break;
            }
            case 1: {
                PowerOnActivity a = (PowerOnActivity) activity;
                if (isChecked) {
                    a.tv_next.setEnabled(true);
                } else {
                    a.tv_next.setEnabled(false);
                }
                break;
            }
            case 2: {
                ResetDevHuntActivity a = (ResetDevHuntActivity) activity;
                if (isChecked) {
                    a.tv_next.setEnabled(true);
                } else {
                    a.tv_next.setEnabled(false);
                }
                break;
            }
            // Every index other than 0, 1 and 2 lands here, including negative values and values
            // above 3.
            default: {
                ResetDeviceActivity a = (ResetDeviceActivity) activity;
                if (isChecked) {
                    a.tv_next.setEnabled(true);
                } else {
                    a.tv_next.setEnabled(false);
                }
                break;
            }
        }
    }
}
