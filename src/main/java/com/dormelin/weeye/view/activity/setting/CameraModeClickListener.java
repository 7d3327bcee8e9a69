/*
 * Turns taps on the camera mode screen into work-mode requests or navigation, using the index
 * fixed at construction. Every branch is skipped when CommonUtils3.isFastClick() returns true.
 * Index 0 opens CameraCustomActivity, but only while getWorkMode() reports 2. Indices 1 to 3 and
 * default turn on the loading state, then send one mode value through DeviceManager.setWorkMode
 * with a CameraModeCallback that carries the same value.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.view.View;

import app.util.CommonUtils3;
import app.callback11.DeviceManager;

public final class CameraModeClickListener implements View.OnClickListener {
    /**
     * Maps the index to the requested mode: 1 to 0, 2 to 1, 3 to 2, any other value to 3; index 0
     * is the entry to the custom settings screen instead.
     */
    public final int index;
    public final com.dormelin.weeye.view.activity.setting.CameraModeActivity activity;
    public CameraModeClickListener(com.dormelin.weeye.view.activity.setting.CameraModeActivity cameramodeactivity, int i) {
        this.index = i;
        activity = cameramodeactivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity = this.activity;
                int i = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                // Custom settings open only in mode 2; for example, when getWorkMode() returns 1,
                // a tap on index 0 does nothing.
                if (!CommonUtils3.isFastClick() && activity.getWorkMode() == 2) {
                    activity.startActivity(new Intent(activity, CameraCustomActivity.class));
                    return;
                }
                return;
            case 1:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity2 = this.activity;
                int i2 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                // A request is sent only when the target differs from the current mode, so a tap
                // on the active mode neither shows loading nor contacts the device.
                if (!CommonUtils3.isFastClick() && activity2.getWorkMode() != 0) {
                    activity2.setLoadingVisible(true);
                    // The same mode number goes to both setWorkMode and the CameraModeCallback, so
                    // the callback receives the mode that was requested.
                    DeviceManager.getInstance().setWorkMode(0, new CameraModeCallback(activity2, 0));
                    return;
                }
                return;
            case 2:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity3 = this.activity;
                int i3 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                if (!CommonUtils3.isFastClick() && activity3.getWorkMode() != 1) {
                    activity3.setLoadingVisible(true);
                    DeviceManager.getInstance().setWorkMode(1, new CameraModeCallback(activity3, 1));
                    return;
                }
                return;
            case 3:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity4 = this.activity;
                int i4 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                if (!CommonUtils3.isFastClick() && activity4.getWorkMode() != 2) {
                    activity4.setLoadingVisible(true);
                    DeviceManager.getInstance().setWorkMode(2, new CameraModeCallback(activity4, 2));
                    return;
                }
                return;
            default:
                com.dormelin.weeye.view.activity.setting.CameraModeActivity activity5 = this.activity;
                int i5 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                if (!CommonUtils3.isFastClick() && activity5.getWorkMode() != 3) {
                    activity5.setLoadingVisible(true);
                    DeviceManager.getInstance().setWorkMode(3, new CameraModeCallback(activity5, 3));
                    return;
                }
                return;
        }
    }
}
