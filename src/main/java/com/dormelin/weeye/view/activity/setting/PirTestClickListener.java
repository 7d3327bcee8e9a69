/*
 * Handles the clicks of the PIR test screen. Action 0 and every other action share one toggle:
 * each accepted click flips testRunning. Starting shows the testing layout and end button and
 * calls startDetection with 1. Stopping hides them, shows loading and calls startDetection with 2
 * (action 0) or 0 (others). Only the other action has a confirmExitTest gate and uses the end2
 * label, and only action 0 copies currentValue into the cached device params.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.util.CommonUtils3;

public final class PirTestClickListener implements View.OnClickListener {
    public final PirTestActivity activity;
    public final int action;

    public PirTestClickListener(PirTestActivity pirTestActivity, int i) {
        this.action = i;
        this.activity = pirTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PirTestActivity pirTestActivity = this.activity;
        switch (i) {
            case 0:
                // Repeat taps are dropped before testRunning changes, so a double tap can't flip
                // the test state twice.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The value read before the flip picks the branch. For example, if testRunning was
                // false it becomes true, the layout is shown and detection starts with 1.
                boolean wasRunning = pirTestActivity.testRunning;
                pirTestActivity.testRunning = !wasRunning;
                if (wasRunning) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Loading is shown only when stopping,
                    // never when starting.
                    pirTestActivity.testingLayout.setVisibility(8);
                    pirTestActivity.endButton.setVisibility(8);
                    pirTestActivity.nextButton.setText(pirTestActivity.getString(R.string.device_setting_pir_test_start));
                    pirTestActivity.setLoadingVisible(true);
                    // Stopping under action 0 sends mode 2 and copies currentValue into both PIR
                    // sensitivity and PIR level on the cached device params.
                    PirTestActivity.startDetection(pirTestActivity, 2);
                    if (DeviceManager.getInstance().deviceParams != null) {
                        DeviceManager.getInstance().deviceParams.setPirDetSensitivity(pirTestActivity.currentValue);
                        // The cached device params are only updated when they exist. A null value
                        // skips the copy without error.
                        DeviceManager.getInstance().deviceParams.setPirDetLevel(pirTestActivity.currentValue);
                        return;
                    }
                    return;
                }
                pirTestActivity.testingLayout.setVisibility(0);
                pirTestActivity.endButton.setVisibility(0);
                pirTestActivity.nextButton.setText(pirTestActivity.getString(R.string.device_setting_pir_test_end));
                PirTestActivity.startDetection(pirTestActivity, 1);
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                int initialValue = PirTestActivity.INITIAL_VALUE;
                // When confirmExitTest returns true the click ends here, before testRunning is
                // flipped.
                if (pirTestActivity.confirmExitTest()) {
                    return;
                }
                boolean wasRunning2 = pirTestActivity.testRunning;
                pirTestActivity.testRunning = !wasRunning2;
                if (wasRunning2) {
                    pirTestActivity.testingLayout.setVisibility(8);
                    pirTestActivity.endButton.setVisibility(8);
                    pirTestActivity.nextButton.setText(pirTestActivity.getString(R.string.device_setting_pir_test_start));
                    pirTestActivity.setLoadingVisible(true);
                    // This action stops with mode 0 and leaves the cached device params untouched.
                    PirTestActivity.startDetection(pirTestActivity, 0);
                    return;
                }
                pirTestActivity.testingLayout.setVisibility(0);
                pirTestActivity.endButton.setVisibility(0);
                // The running label here is the end2 string, not the end string that action 0
                // uses.
                pirTestActivity.nextButton.setText(pirTestActivity.getString(R.string.device_setting_pir_test_end2));
                PirTestActivity.startDetection(pirTestActivity, 1);
                return;
        }
    }
}
