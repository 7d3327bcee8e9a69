/*
 * Click handler on the SIM type screen: mode 0 stores SIM_TYPE 0 and any other mode stores
 * SIM_TYPE 1 in the bundle given at construction, then the help screen opens through
 * startActivityDelayed with 36.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

public final class SimTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final Camera4GHelpSelectSimTypeActivity activity;
    public final Bundle bundle;

    public SimTypeClickListener(Camera4GHelpSelectSimTypeActivity camera4GHelpSelectSimTypeActivity, Bundle bundle, int i) {
        this.mode = i;
        this.activity = camera4GHelpSelectSimTypeActivity;
        this.bundle = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Clicks that isFastClick reports as too quick are dropped without any change to
                // the bundle.
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    // The bundle is written in place, so a listener sharing it overwrites SIM_TYPE
                    // with the value of the last click.
                    bundle.putInt("SIM_TYPE", 0);
                    this.activity.startActivityDelayed(AddCamera4GHelpActivity.class, bundle, 36);
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle2 = this.bundle;
                    bundle2.putInt("SIM_TYPE", 1);
                    this.activity.startActivityDelayed(AddCamera4GHelpActivity.class, bundle2, 36);
                    return;
                }
                return;
        }
    }
}
