/*
 * Turns the result of a warm light setting write into feedback on WarmLightSettingActivity, with
 * mode choosing the reaction. Modes 0 and 2 hide loading and show a success or failure toast, and
 * mode 0 also refreshes the light mode selection. Mode 1 and every mode above 2 pass the outcome
 * to onSetResult.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.ResultCallback;

public final class WarmLightCallback implements ResultCallback {
    public final int mode;
    public final WarmLightSettingActivity activity;

    public WarmLightCallback(WarmLightSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError2(int i, String s) {
        int mode = this.mode;
        WarmLightSettingActivity activity = this.activity;
        switch (mode) {
            // Mode 0 refreshes the selection after a failure too, so it is redrawn whether or not
            // the write succeeded.
            case 0: {
                int defaultLevel = WarmLightSettingActivity.DEFAULT_BRIGHTNESS_LEVEL;
                activity.dismissLoading();
                activity.showToast(R.string.toast_setting_fail);
                activity.updateLightModeSelection();
                return;
            }
            case 1: {
                activity.onSetResult(false);
                return;
            }
            // Mode 2 only hides loading and shows a toast; it leaves the selection untouched.
            case 2: {
                int defaultLevel = WarmLightSettingActivity.DEFAULT_BRIGHTNESS_LEVEL;
                activity.dismissLoading();
                activity.showToast(R.string.toast_setting_fail);
                return;
            }
            // Every mode other than 0, 1 and 2 behaves like mode 1.
            default: {
                activity.onSetResult(false);
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        int mode = this.mode;
        WarmLightSettingActivity activity = this.activity;
        // Success mirrors the error paths, with the success toast and true in place of failure and
        // false.
        switch (mode) {
            case 0: {
                int defaultLevel = WarmLightSettingActivity.DEFAULT_BRIGHTNESS_LEVEL;
                activity.dismissLoading();
                activity.showToast(R.string.toast_set_success);
                activity.updateLightModeSelection();
                return;
            }
            case 1: {
                activity.onSetResult(true);
                return;
            }
            case 2: {
                int defaultLevel = WarmLightSettingActivity.DEFAULT_BRIGHTNESS_LEVEL;
                activity.dismissLoading();
                activity.showToast(R.string.toast_set_success);
                return;
            }
            default: {
                activity.onSetResult(true);
                return;
            }
        }
    }
}
