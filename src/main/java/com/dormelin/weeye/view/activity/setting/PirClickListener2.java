/*
 * Click listener for PirActivity that shows a "device not set" toast when the device is not
 * initialized. deviceInitialized is fixed when the listener is built, so a later change in the
 * activity does not affect it. When the flag is true, a click does nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

import app.util.ToastLogUploader;

public final class PirClickListener2 implements View.OnClickListener {
    public final int type;
    public final PirActivity activity;
    public final boolean deviceInitialized;

    public PirClickListener2(PirActivity activity, boolean deviceInitialized, int type) {
        this.type = type;
        this.activity = activity;
        this.deviceInitialized = deviceInitialized;
    }

    @Override
    public final void onClick(View view) {
        // All four branches are identical, so type has no effect on what a click does.
        switch (this.type) {
            case 0:
                if (!this.deviceInitialized) {
                    // The message text comes from the activity's resources and is shown through
                    // the shared ToastLogUploader.
                    ToastLogUploader.getInstance().sendToastMessage(0, this.activity.getString(R.string.com_device_no_set));
                    return;
                }
                return;
            case 1:
                if (!this.deviceInitialized) {
                    ToastLogUploader.getInstance().sendToastMessage(0, this.activity.getString(R.string.com_device_no_set));
                    return;
                }
                return;
            case 2:
                if (!this.deviceInitialized) {
                    ToastLogUploader.getInstance().sendToastMessage(0, this.activity.getString(R.string.com_device_no_set));
                    return;
                }
                return;
            default:
                if (!this.deviceInitialized) {
                    ToastLogUploader.getInstance().sendToastMessage(0, this.activity.getString(R.string.com_device_no_set));
                    return;
                }
                return;
        }
    }
}
