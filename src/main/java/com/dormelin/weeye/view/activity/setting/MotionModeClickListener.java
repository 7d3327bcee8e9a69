/*
 * Dispatches clicks on MotionActivity's controls by the mode fixed at construction, and each
 * branch drops the click when CommonUtils3.isFastClick() reports a rapid repeat. Modes 0 and 1 and
 * the default branch switch the work mode to 1, 3 or 0 through MotionActivity.applySensitivity,
 * showing loading first, and do nothing if that work mode is already active. Mode 2 shows an
 * information dialog about full power mode, mode 3 opens HumanDetectionActivity, modes 4 and 5
 * both open the record time dialog, and modes 6 and 7 both open the frequency dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

public final class MotionModeClickListener implements View.OnClickListener {
    // Selects which control of MotionActivity was clicked.
    public final int mode;
    public final MotionActivity activity;

    public MotionModeClickListener(MotionActivity motionActivity, int i) {
        this.mode = i;
        this.activity = motionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    MotionActivity motionActivity = this.activity;
                    // Choosing the work mode that is already active sends nothing and shows no
                    // loading.
                    if (motionActivity.workMode != 1) {
                        motionActivity.setLoadingVisible(true);
                        MotionActivity.applySensitivity(motionActivity, 1);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    MotionActivity motionActivity2 = this.activity;
                    if (motionActivity2.workMode != 3) {
                        motionActivity2.setLoadingVisible(true);
                        MotionActivity.applySensitivity(motionActivity2, 3);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    MotionActivity motionActivity3 = this.activity;
                    // Title, message and button text all come from string resources; this branch
                    // changes no setting.
                    MotionActivity.showConfirmDialog(motionActivity3, motionActivity3.getString(R.string.com_full_power_mode), this.activity.getString(R.string.com_full_power_mode_tip), this.activity.getString(R.string.com_i_see));
                    return;
                }
                return;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    MotionActivity motionActivity4 = this.activity;
                    motionActivity4.startActivity(new Intent(motionActivity4, HumanDetectionActivity.class));
                    return;
                }
                return;
            case 4:
                // Modes 4 and 5 are two controls that lead to the same dialog, as are 6 and 7.
                if (!CommonUtils3.isFastClick()) {
                    this.activity.showRecordTimeDialog();
                    return;
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick()) {
                    this.activity.showRecordTimeDialog();
                    return;
                }
                return;
            case 6:
                if (!CommonUtils3.isFastClick()) {
                    this.activity.showFrequencyDialog();
                    return;
                }
                return;
            case 7:
                if (!CommonUtils3.isFastClick()) {
                    this.activity.showFrequencyDialog();
                    return;
                }
                return;
            // Mode 8 and any value outside 0 to 7 land here and select work mode 0.
            default:
                if (!CommonUtils3.isFastClick()) {
                    MotionActivity motionActivity5 = this.activity;
                    if (motionActivity5.workMode != 0) {
                        motionActivity5.setLoadingVisible(true);
                        MotionActivity.applySensitivity(motionActivity5, 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
