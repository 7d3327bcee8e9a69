/*
 * Applies a time chosen in a TimePickerDialog to a device schedule period through DeviceManager's
 * setSchedulePeriod. The mode picks the screen and which end of the period the picked time
 * replaces: 0 and 1 set the start or end on a DayNightActivity, while 2 and any other value do so
 * on an ImageSettingActivity. The other end is taken from the activity's stored field. Each mode
 * shows the loading indicator before the request is sent.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.dispatch6.DayNightModeSettings;

import java.util.Locale;

/**
 * Time picker "OK" for multiple activities.
 * Routes onTimeSet callback to the corresponding activity's presenter or logic.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Must be a DayNightTimeClickListener for modes 0 and 1 and an ImageSettingClickListener
     * otherwise, or the cast fails.
     */
    public final View.OnClickListener listener;
    public final int mode;

    public TimePickerListener(int mode, View.OnClickListener activityInstance) {
        this.mode = mode;
        this.listener = activityInstance;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (mode) {
            case 0:
                // DayNightActivity start time picker
                String formattedStartTime = "" + hour + ":" + String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(minute)});
                DayNightActivity dayNightActivity = ((DayNightTimeClickListener) this.listener).activity;
                dayNightActivity.setLoadingVisible(true);
                DayNightModeSettings dayNightViewModel = dayNightActivity.viewModel;
                String currentEndTime = dayNightActivity.endTime;
                // The new start time goes out with the stored end time, and a CallbackRouter built
                // from the view model with code 22 receives the result.
                DeviceManager.getInstance().setSchedulePeriod(formattedStartTime, currentEndTime, new CallbackRouter(dayNightViewModel, 22));
                return;
            case 1:
                // DayNightActivity end time picker
                String formattedEndTime = "" + hour + ":" + String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(minute)});
                DayNightActivity dayNightActivity2 = ((DayNightTimeClickListener) this.listener).activity;
                dayNightActivity2.setLoadingVisible(true);
                DayNightModeSettings dayNightViewModel2 = dayNightActivity2.viewModel;
                String currentStartTime = dayNightActivity2.startTime;
                // The stored start time is sent unchanged together with the newly picked end time.
                DeviceManager.getInstance().setSchedulePeriod(currentStartTime, formattedEndTime, new CallbackRouter(dayNightViewModel2, 22));
                return;
            case 2:
                // ImageSettingActivity timing picker, start time
                String imgTimingStartTime = "" + hour + ":" + String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(minute)});
                ImageSettingActivity imageSettingActivity = ((ImageSettingClickListener) this.listener).activity;
                imageSettingActivity.setLoadingVisible(true);
                String currentImgTimingEndTime = imageSettingActivity.dayNightEndTime;
                // The picked time is the period's start and the stored end time its end.
                DeviceManager.getInstance().setSchedulePeriod(imgTimingStartTime, currentImgTimingEndTime, new ActivitySettingCallback(imageSettingActivity, 7));
                return;
            default:
                // ImageSettingActivity timing picker, end time
                String imgTimingEndTime = "" + hour + ":" + String.format(Locale.CHINA, "%02d", new Object[]{Integer.valueOf(minute)});
                ImageSettingActivity imageSettingActivity2 = ((ImageSettingClickListener) this.listener).activity;
                imageSettingActivity2.setLoadingVisible(true);
                String currentImgTimingStartTime = imageSettingActivity2.dayNightStartTime;
                // The stored start time is the period's start and the picked time its end.
                DeviceManager.getInstance().setSchedulePeriod(currentImgTimingStartTime, imgTimingEndTime, new ActivitySettingCallback(imageSettingActivity2, 7));
                return;
        }
    }
}
