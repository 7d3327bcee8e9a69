/*
 * Opens a time picker on DayNightActivity, for the start time in mode 0 and for the end time in
 * any other mode. A click is ignored when CommonUtils3.isFastClick reports it as a repeat.
 * Otherwise the stored time string, such as "22:30", is split on ':' and its two parts become the
 * dialog's starting hour and minute, with the activity's is24Hour choosing the clock format. The
 * chosen time comes back through a TimePickerListener that holds this listener, and its 0 or 1
 * tells it which field it serves.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.TimePickerDialog;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

/**
 * Click listener for day/night time picker buttons.
 */
public final class DayNightTimeClickListener implements View.OnClickListener {
    private final int mode;
    public final DayNightActivity activity;

    public DayNightTimeClickListener(DayNightActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                if (!CommonUtils3.isFastClick()) {
                    DayNightActivity activity = this.activity;
                    String[] parts = activity.startTime.split(":");
                    // Exactly two parts are required. "22:30" opens the dialog, while "22" or
                    // "22:30:00" shows the start-time error toast instead.
                    if (parts.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_open_time_error);
                    } else {
                        new TimePickerDialog(
                                activity,
                                3,
                                new TimePickerListener(0, this),
                                CommonUtils.parseIntOrMinusOne(parts[0]),
                                CommonUtils.parseIntOrMinusOne(parts[1]),
                                activity.is24Hour
                        ).show();
                    }
                }
                break;
            }
            default: {
                if (!CommonUtils3.isFastClick()) {
                    DayNightActivity activity = this.activity;
                    // This follows the same flow as mode 0, but it reads endTime, shows its own
                    // error toast, and tags the picker listener with 1.
                    String[] parts = activity.endTime.split(":");
                    if (parts.length != 2) {
                        CommonUtils2.showToastRes(R.string.toast_end_time_error);
                    } else {
                        new TimePickerDialog(
                                activity,
                                3,
                                new TimePickerListener(1, this),
                                CommonUtils.parseIntOrMinusOne(parts[0]),
                                CommonUtils.parseIntOrMinusOne(parts[1]),
                                activity.is24Hour
                        ).show();
                    }
                }
                break;
            }
        }
    }
}
