/*
 * Sends clicks on the sleep-mode screen to other screens by mode: 0 opens VideoEncryptActivity
 * with the camera info, 1 opens DevicePwdActivity with an empty bundle, and any other mode
 * navigates by route path to the privacy settings with the camera info.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

public final class SleepModeClickListener implements View.OnClickListener {
    public final int mode;
    public final SleepModeActivity activity;

    public SleepModeClickListener(SleepModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SleepModeActivity activity = this.activity;

        switch (mode) {
            case 0: {
                Bundle bundle = new Bundle();
                // The camera info is stored under the key "cameraInfo" with putSerializable, so
                // the target screen must read it with that key.
                bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                activity.startActivityWithBundle(VideoEncryptActivity.class, bundle);
                break;
            }
            case 1:
                activity.startActivityWithBundle(DevicePwdActivity.class, new Bundle());
                break;
            default: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                // This mode navigates by route string through CommonUtils3 rather than by activity
                // class.
                CommonUtils3.navigateWithBundle(bundle,
                        "/app/device/set/privacy/activity");
            }
        }
    }
}
