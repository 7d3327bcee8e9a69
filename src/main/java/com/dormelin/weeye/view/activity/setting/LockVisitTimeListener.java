/*
 * Picker listener that builds an hour:minute string for LockVisitTimeActivity from two wheel
 * indexes. The first index selects the hour and also which per-hour minutes list to read, and the
 * second index selects the minute. Type 0 stores the result as the daily start time and any other
 * type as the end time; each is then shown and logged.
 */
package com.dormelin.weeye.view.activity.setting;

import android.util.Log;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

public final class LockVisitTimeListener implements OnTwoWheelChangedListener {
    public final int type;
    public final LockVisitTimeActivity activity;

    @Override
    public final void onOptionsChanged(int tens, int units) {
        switch (this.type) {
            case 0:
                // minutesByHour must have an inner list at each hour index; e.g. tens 0 and units
                // 3 give hours[0] + ":" + minutesByHour[0][3].
                this.activity.dailyStartTime = "" + ((String) this.activity.hours.get(tens)) + ":" + ((String) ((ArrayList) this.activity.minutesByHour.get(tens)).get(units));
                this.activity.tv_daily_start_time.setText(this.activity.dailyStartTime);
                Log.e(this.activity.className, "showStartDaily start = " + this.activity.dailyStartTime);
                return;
            default:
                // Unlike LockAutoLockTimeListener, neither branch here marks the activity as
                // changed.
                this.activity.dailyEndTime = "" + ((String) this.activity.hours.get(tens)) + ":" + ((String) ((ArrayList) this.activity.minutesByHour.get(tens)).get(units));
                this.activity.tv_daily_end_time.setText(this.activity.dailyEndTime);
                Log.e(this.activity.className, "showEndDaily end = " + this.activity.dailyEndTime);
                return;
        }
    }

    public LockVisitTimeListener(LockVisitTimeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
