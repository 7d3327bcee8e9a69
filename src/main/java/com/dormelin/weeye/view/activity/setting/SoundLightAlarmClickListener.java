/*
 * Opens one of two screens from SoundLightAlarmActivity, dropping clicks that AppUtil.isFastClick
 * reports as too fast. Mode 0 starts SleepTimeListActivity for a result with request code 72 and
 * the isSoundLightAlarmPlan flag set to true. Any other mode starts SoundLightAlarmDingActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.os.Bundle;
import android.view.View;


public final class SoundLightAlarmClickListener implements View.OnClickListener {
    public final int mode;
    public final SoundLightAlarmActivity activity;

    public SoundLightAlarmClickListener(SoundLightAlarmActivity soundLightAlarmActivity, int i) {
        this.mode = i;
        this.activity = soundLightAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SoundLightAlarmActivity soundLightAlarmActivity = this.activity;
        switch (i) {
            case 0:
                // isFastClick is checked before the Bundle is built, so a rejected click creates
                // and starts nothing.
                if (!AppUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSoundLightAlarmPlan", true);
                    soundLightAlarmActivity.startActivityForResultWithBundle(SleepTimeListActivity.class, bundle, 72);
                }
                return;
            default:
                if (!AppUtil.isFastClick()) {
                    soundLightAlarmActivity.startActivityTo(SoundLightAlarmDingActivity.class);
                }
                return;
        }
    }
}
