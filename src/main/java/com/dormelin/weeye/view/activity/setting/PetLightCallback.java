/*
 * Reports the result of a pet light setting write to PetLightSettingActivity.handleSetResult,
 * passing true on success and false on error.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class PetLightCallback implements ResultCallback {
    public final int mode;
    public final PetLightSettingActivity activity;

    public PetLightCallback(PetLightSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError2(int i, String s) {
        // Mode 0 reports errors even when the activity is finishing or destroyed. Every other path
        // here first checks that the activity is still alive.
        switch (mode) {
            case 0: {
                PetLightSettingActivity.handleSetResult(activity, false);
                break;
            }
            default: {
                PetLightSettingActivity activity = this.activity;
                if (!activity.isFinishing() && !activity.isFinishingOrDestroyed()) {
                    PetLightSettingActivity.handleSetResult(activity, false);
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Both branches behave the same: a result that arrives while the screen is finishing or
        // destroyed is dropped instead of updating it.
        switch (mode) {
            case 0: {
                PetLightSettingActivity activity = this.activity;
                if (!activity.isFinishing() && !activity.isFinishingOrDestroyed()) {
                    PetLightSettingActivity.handleSetResult(activity, true);
                }
                break;
            }
            default: {
                PetLightSettingActivity activity = this.activity;
                if (!activity.isFinishing() && !activity.isFinishingOrDestroyed()) {
                    PetLightSettingActivity.handleSetResult(activity, true);
                }
                break;
            }
        }
    }
}
