/*
 * Reacts to clicks in MotionActivity by reporting that the option is not set, but only when the
 * listener was built with enabled false. In that case it reads the com_device_no_set string from
 * the activity and passes it to the ToastLogUploader singleton with a first argument of 0. The
 * enabled flag is fixed at construction, so later changes in the activity are not seen by an
 * existing listener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

import app.util.ToastLogUploader;

/**
 * Shows a "not set" toast in {@link MotionActivity} when the clicked option is not enabled.
 */
public final class MotionClickListener implements View.OnClickListener {
    
    public final int type;
    
    public final MotionActivity activity;
    
    public final boolean enabled;
    
    public MotionClickListener(MotionActivity activity, boolean enabled, int type) {
        this.type = type;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        // type picks a branch, but all four branches are identical, so only enabled decides
        // whether a message is sent; with enabled true a click does nothing.
        switch (this.type) {
            case 0 -> {
                if (!enabled) {
                    String message = activity.getString(R.string.com_device_no_set);
                    ToastLogUploader.getInstance().sendToastMessage(0, message);
                }
            }
            case 1 -> {
                if (!enabled) {
                    String message = activity.getString(R.string.com_device_no_set);
                    ToastLogUploader.getInstance().sendToastMessage(0, message);
                }
            }
            case 2 -> {
                if (!enabled) {
                    String message = activity.getString(R.string.com_device_no_set);
                    ToastLogUploader.getInstance().sendToastMessage(0, message);
                }
            }
            default -> {
                if (!enabled) {
                    String message = activity.getString(R.string.com_device_no_set);
                    ToastLogUploader.getInstance().sendToastMessage(0, message);
                }
            }
        }
    }
}
