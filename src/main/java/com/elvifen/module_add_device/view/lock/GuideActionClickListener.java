/*
 * Click handler for the lock add guide whose mode picks the action. In mode 0 it opens the manual
 * web view when in general setting mode, and otherwise starts PowerOnActivity with the activity's
 * extras under request code 59. Every other mode opens the manual web view.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;

import com.elvifen.module_add_device.view.PowerOnActivity;

public final class GuideActionClickListener implements View.OnClickListener {

    public final int mode;
    public final LockAddGuideActivity activity;

    public GuideActionClickListener(LockAddGuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int mode = this.mode;
        LockAddGuideActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity.isGeneralSetting) {
                    activity.openManualWebView();
                } else {
                    activity.startActivityForResultWithBundle(PowerOnActivity.class, activity.extras, 59);
                }
                break;
            default:
                int i = LockAddGuideActivity.DEFAULT_VALUE;
                activity.openManualWebView();
        }
    }
}
