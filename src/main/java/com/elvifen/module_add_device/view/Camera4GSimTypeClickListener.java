/*
 * Handles the two SIM-type choices on the 4G camera SIM-selection screen. Type 0 writes SIM_TYPE 0
 * and any other type writes 1 into the shared bundle. The bundle and the same number then go to
 * the activity's static onSimSelected.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

public final class Camera4GSimTypeClickListener
        implements View.OnClickListener {

    public final int            type;
    public final Camera4GSelectSimActivity activity;
    /**
     * The bundle is kept by reference and changed in place, so every holder of it sees the
     * SIM_TYPE written here.
     */
    public final Bundle         bundle;

    public Camera4GSimTypeClickListener(Camera4GSelectSimActivity activity, Bundle bundle, int type) {
        this.type     = type;
        this.activity = activity;
        this.bundle   = bundle;
    }

    @Override
    public final void onClick(View v) {
        Camera4GSelectSimActivity activity = this.activity;
        switch (type) {
            case 0:
                // A tap that isFastClick reports as fast leaves the bundle unchanged and starts
                // nothing.
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    bundle.putInt("SIM_TYPE", 0);
                    Camera4GSelectSimActivity.onSimSelected(activity, bundle, 0);
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = this.bundle;
                    bundle.putInt("SIM_TYPE", 1);
                    Camera4GSelectSimActivity.onSimSelected(activity, bundle, 1);
                }
                break;
        }
    }
}
