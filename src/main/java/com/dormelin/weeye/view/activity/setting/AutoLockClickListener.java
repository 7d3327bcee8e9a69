/*
 * Handles three clicks on the auto-lock screen, chosen by type. Type 0 clears the changed flag and
 * saves the lock plan; when the plan switch is off, it first resets both daily times to 00:00.
 * Type 1 toggles the start time picker and any other type toggles the end time picker. A picker
 * that is showing is dismissed; otherwise the text in the matching time field is split into hour
 * and minute, and the picker opens at the bottom of the screen, preset to those values.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

public final class AutoLockClickListener implements View.OnClickListener {
    public final LockAutoLockActivity activity;
    public final int type;

    public AutoLockClickListener(LockAutoLockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                int i = LockAutoLockActivity.DEFAULT_VALUE;
                activity.setHasChanges(false);
                // With the plan switched off, both times become 00:00 before the save, so the
                // saved plan carries 00:00 to 00:00 rather than the last picked times.
                if (!activity.switch_open_lock_plan.checked) {
                    activity.startDaily = "00:00";
                    activity.endDaily = "00:00";
                }
                // The third argument is always false from this listener; enable and interval are
                // passed as the activity currently holds them.
                activity.saveLockPlan(activity.startDaily, activity.endDaily, false, activity.enable, activity.interval);
                return;
            }
            case 1: {
                if (activity.startPicker.isShowing()) {
                    activity.startPicker.dismiss();
                    return;
                }
                String origin = activity.tv_daily_start_time.getText().toString();
                // An empty field shows the error toast and leaves the picker closed.
                if (TextUtils.isEmpty(origin)) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    return;
                }
                String[] h_m = origin.split(":");
                // Only text with exactly one colon passes: 08:30 gives the parts 08 and 30, while
                // 8:30:00 gives three parts and is refused.
                if (h_m.length != 2) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    return;
                }
                activity.startPicker.setFocusable(true);
                activity.startPicker.showAtLocation(activity.tv_daily_start_time, Gravity.BOTTOM, 0, 0);
                // Both parts are parsed as integers, so 08:30 presets hour 8 and minute 30.
                activity.startPicker.setCurrentPosition(Integer.valueOf(h_m[0]), Integer.valueOf(h_m[1]));

                return;
            }
            default: {
                // Same steps as type 1, but for the end picker and the end time field.
                if (activity.endPicker.isShowing()) {
                    activity.endPicker.dismiss();
                    return;
                }
                String origin = activity.tv_daily_end_time.getText().toString();
                if (TextUtils.isEmpty(origin)) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    return;
                }
                String[] h_m = origin.split(":");
                if (h_m.length != 2) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    return;
                }
                activity.endPicker.setFocusable(true);
                activity.endPicker.showAtLocation(activity.tv_daily_end_time, Gravity.BOTTOM, 0, 0);
                activity.endPicker.setCurrentPosition(Integer.valueOf(h_m[0]), Integer.valueOf(h_m[1]));
                return;
            }
        }
    }
}
