/*
 * Handles the two wired-camera type buttons. Each ignores fast repeated clicks and copies the
 * first matching distribution type from the activity's selectedTypes into its extras. It then
 * opens PowerOnActivity with those extras and finishes the activity. Type 0 accepts the values 1,
 * 2 or 6, and any other type accepts 5 or 8.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import app.util.CommonUtils3;

public final class WiredTypeClickListener implements View.OnClickListener {

    public final AddCameraWiredSelectTypeActivity activity;
    /**
     * 0 selects the first value group; any other value selects the second.
     */
    public final int type;

    public WiredTypeClickListener(AddCameraWiredSelectTypeActivity addCameraWiredSelectTypeActivity, int type) {
        this.type = type;
        this.activity = addCameraWiredSelectTypeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCameraWiredSelectTypeActivity addCameraWiredSelectTypeActivity = this.activity;
        switch (this.type) {
            case 0:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The scan stops at the first match in list order, so selectedTypes [2, 6] stores
                // 2. With no match, DistributionType is left as it was in extras and
                // PowerOnActivity still opens.
                for (int i = 0; i < addCameraWiredSelectTypeActivity.selectedTypes.size(); i++) {
                    if (((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i)).intValue() == 1 || ((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i)).intValue() == 2 || ((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i)).intValue() == 6) {
                        addCameraWiredSelectTypeActivity.extras.putInt("DistributionType", ((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i)).intValue());
                        break;
                    }
                }
                addCameraWiredSelectTypeActivity.startActivityWithBundle(PowerOnActivity.class, addCameraWiredSelectTypeActivity.extras);
                addCameraWiredSelectTypeActivity.finish();
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same first-match scan for the other group: selectedTypes [8, 5] stores 8, and
                // [1, 2] stores nothing.
                for (int i2 = 0; i2 < addCameraWiredSelectTypeActivity.selectedTypes.size(); i2++) {
                    if (((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i2)).intValue() == 5 || ((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i2)).intValue() == 8) {
                        addCameraWiredSelectTypeActivity.extras.putInt("DistributionType", ((Integer) addCameraWiredSelectTypeActivity.selectedTypes.get(i2)).intValue());
                        break;
                    }
                }
                addCameraWiredSelectTypeActivity.startActivityWithBundle(PowerOnActivity.class, addCameraWiredSelectTypeActivity.extras);
                addCameraWiredSelectTypeActivity.finish();
                return;
        }
    }
}
