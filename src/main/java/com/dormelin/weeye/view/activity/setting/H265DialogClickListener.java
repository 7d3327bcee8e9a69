/*
 * Handles dialog button clicks for H265Activity: mode 0 confirms enabling H.265 on the device, and
 * any other mode only dismisses the dialog and resets the adapter's selection.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.content.DialogInterface;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public final class H265DialogClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final H265Activity activity;

    public H265DialogClickListener(H265Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                int i2 = H265Activity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                activity.setLoadingVisible(true);
                activity.setLoadingVisible(true);
                // Passes 1 to setH265Enable; the SettingResultCallback3 bound to this activity
                // receives the outcome.
                DeviceManager.getInstance().setH265Enable(1, new SettingResultCallback3(activity, 1, 5));
                break;
            default:
                int i3 = H265Activity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Resets selectedSetting to the itemList entry at selectedIndex, so the adapter's
                // marked item matches selectedIndex again.
                activity.adapter.selectedSetting = (SettingItemInfo) activity.itemList.get(activity.selectedIndex);
                break;
        }
    }
}
