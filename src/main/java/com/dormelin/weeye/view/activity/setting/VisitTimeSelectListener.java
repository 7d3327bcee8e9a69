/*
 * Receives a picked date on the visit time screen and stores it as the start date for type 0 or as
 * the end date for any other type. The date is formatted as yyyy-MM-dd with zero-padded month and
 * day, so the time of day is dropped. The string is then written to the activity's field, logged
 * at error level and shown in the matching text view.
 */
package com.dormelin.weeye.view.activity.setting;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import picker.OnTimeSelectListener;

public final class VisitTimeSelectListener implements OnTimeSelectListener {
    public final int type;

    public VisitTimeSelectListener(LockVisitTimeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final LockVisitTimeActivity activity;
    

    @Override
    public void onTimeSelect(Date date) {
        switch (type) {
            case 0: {
                long startSelectInt = date.getTime();
                // A fixed locale keeps the numeric output, and the calendar used, independent of
                // the device's locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String startSelDateStr = format.format(date);
                activity.startDate = startSelDateStr;
                Log.e(activity.className, "onTimeSelect time = " + activity.startDate);
                activity.tv_start_time.setText(activity.startDate);
                return;
            }
            default: {
                // Same pattern as the start date, so both strings sort in date order when compared
                // as text.
                String endDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                activity.endDate = endDateStr;
                Log.e(activity.className, "onTimeSelect time = " + activity.endDate);
                activity.tv_end_time.setText(activity.endDate);
                return;
            }
        }
    }
}
