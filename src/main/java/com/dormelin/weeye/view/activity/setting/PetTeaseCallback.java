/*
 * Passes the result of a pet-tease setting request to the screen. Success calls showSetResult with
 * true, and any error calls it with false. The index chosen at construction does not change the
 * outcome, because both branches of each method make the same call.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class PetTeaseCallback implements ResultCallback {
    public final int index;
    public final PetTeaseSettingActivity activity;

    public PetTeaseCallback(PetTeaseSettingActivity petTeaseSettingActivity, int i) {
        this.index = i;
        this.activity = petTeaseSettingActivity;
    }

    @Override
    public final void onError2(int i, String str) {
        if (this.index != 0) {
            PetTeaseSettingActivity petTeaseSettingActivity = this.activity;
            PetTeaseSettingActivity.showSetResult(petTeaseSettingActivity, false);
            return;
        }
        PetTeaseSettingActivity petTeaseSettingActivity2 = this.activity;
        PetTeaseSettingActivity.showSetResult(petTeaseSettingActivity2, false);
    }

    @Override
    public final void onSuccess() {
        if (this.index != 0) {
            PetTeaseSettingActivity petTeaseSettingActivity = this.activity;
            PetTeaseSettingActivity.showSetResult(petTeaseSettingActivity, true);
            return;
        }
        PetTeaseSettingActivity petTeaseSettingActivity2 = this.activity;
        PetTeaseSettingActivity.showSetResult(petTeaseSettingActivity2, true);
    }
}
