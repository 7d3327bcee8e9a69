/*
 * Listens to the time picker when a sleep period is added. It builds an hour-colon-minute string
 * from the two picker positions. The string goes to mEndTime when index is nonzero, otherwise to
 * mStartTime, and then the next-day hint is refreshed.
 */
package com.dormelin.weeye.view.activity.setting;

import java.util.ArrayList;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

public final class SleepTimeSelectListener implements OnPositionChangeListener {
    public final int index;
    public final SleepTimeAddActivity activity;

    public SleepTimeSelectListener(SleepTimeAddActivity sleepTimeAddActivity, int i) {
        this.index = i;
        this.activity = sleepTimeAddActivity;
    }

    @Override
    public final void onPositionChanged(int i, int i2) {
        String time;
        if (this.index != 0) {
            SleepTimeAddActivity sleepTimeAddActivity = this.activity;
            int defaultValue = SleepTimeAddActivity.DEFAULT_VALUE;
            // minuteOptions is indexed first by the hour position, so each hour has its own minute
            // list. For example, positions (2, 5) join hourOptions[2], a colon and
            // minuteOptions[2][5].
            time = (String) sleepTimeAddActivity.hourOptions.get(i) + ":" + (String) ((ArrayList) sleepTimeAddActivity.minuteOptions.get(i)).get(i2);
            this.activity.mEndTime.setText(time);
            this.activity.updateNextDayHint();
            return;
        }
        SleepTimeAddActivity sleepTimeAddActivity2 = this.activity;
        int defaultValue = SleepTimeAddActivity.DEFAULT_VALUE;
        time = (String) sleepTimeAddActivity2.hourOptions.get(i) + ":" + (String) ((ArrayList) sleepTimeAddActivity2.minuteOptions.get(i)).get(i2);
        this.activity.mStartTime.setText(time);
        this.activity.updateNextDayHint();
    }
}
