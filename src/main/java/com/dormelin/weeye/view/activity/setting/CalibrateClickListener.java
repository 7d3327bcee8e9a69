/*
 * Dispatches clicks on the calibration screen by the index fixed at construction: index 0 calls
 * showPtzCorrectDialog on the activity, and every other index calls the static
 * toggleCalibrationMode on that same activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

public final class CalibrateClickListener implements View.OnClickListener {
    public final int index;
    public final CalibrateActivity activity;
    public CalibrateClickListener(CalibrateActivity calibrateactivity, int i) {
        this.index = i;
        activity = calibrateactivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                CalibrateActivity activity = this.activity;
                int i = CalibrateActivity.STATE_IDLE;
                activity.showPtzCorrectDialog();
                return;
            default:
                CalibrateActivity.toggleCalibrationMode(this.activity);
                return;
        }
    }
}
