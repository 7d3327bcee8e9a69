/*
 * Relays the result of an AOV work-mode write to the activity's UI thread. onError2 posts a
 * SettingUiRunnable carrying the error text, and onSuccess posts a SettingActionRunnable that
 * stores value on the activity. type picks the branch: 0 and 1 update workMode, and any other type
 * updates aovMode2.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class AovWorkModeCallback implements ResultCallback {
    public final int type;
    public final AOVWorkModeActivity activity;
    public final int value;

    /**
     * Note the argument order: the mode value comes second and the branch type third.
     */
    public AovWorkModeCallback(AOVWorkModeActivity aOVWorkModeActivity, int i, int i2) {
        this.type = i2;
        this.activity = aOVWorkModeActivity;
        this.value = i;
    }

    @Override
    public final void onError2(int i, String str) {
        // Types other than 0 and 1, for example 5, fall through to kind 2.
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new SettingUiRunnable(0, this, str));
                return;
            case 1:
                this.activity.runOnUiThread(new SettingUiRunnable(1, this, str));
                return;
            default:
                this.activity.runOnUiThread(new SettingUiRunnable(2, this, str));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new SettingActionRunnable(this, 0));
                return;
            case 1:
                this.activity.runOnUiThread(new SettingActionRunnable(this, 1));
                return;
            default:
                this.activity.runOnUiThread(new SettingActionRunnable(this, 2));
                return;
        }
    }
}
