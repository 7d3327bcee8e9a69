/*
 * Serves the PIR test screen both as a device-request callback and as a choice-dialog listener. A
 * request result, success or error, hides the loading indicator. A dialog choice dismisses the
 * dialog, inverts the activity's testRunning flag, calls startDetection with 0 and finishes the
 * screen.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.playback.ui.BaseLoadingActivity;
import app.callback.device.ResultCallback;
import app.util.ChoiceDialogListener;

public final class PirTestCallback3 implements ResultCallback, ChoiceDialogListener {
    public final int index;
    public final PirTestActivity activity;

    public PirTestCallback3(PirTestActivity pirTestActivity, int i) {
        this.index = i;
        this.activity = pirTestActivity;
    }

    @Override
    public void onError2(int i, String str) {
        if (this.index != 0) {
            this.activity.dismissLoading();
            return;
        }
        BaseLoadingActivity baseLoadingActivity = this.activity;
        baseLoadingActivity.dismissLoading();
        baseLoadingActivity.isFinishingOrDestroyed();
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        dialogInterface.dismiss();
        PirTestActivity pirTestActivity = this.activity;
        // XOR with true inverts the flag before startDetection is called, so true becomes false
        // and false becomes true.
        pirTestActivity.testRunning ^= true;
        PirTestActivity.startDetection(this.activity, 0);
        pirTestActivity.finish();
    }

    @Override
    public void onSuccess() {
        if (this.index != 0) {
            this.activity.dismissLoading();
            return;
        }
        BaseLoadingActivity baseLoadingActivity = this.activity;
        baseLoadingActivity.dismissLoading();
        baseLoadingActivity.isFinishingOrDestroyed();
    }
}
