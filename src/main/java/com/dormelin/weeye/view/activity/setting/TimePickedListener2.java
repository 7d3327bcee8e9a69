package com.dormelin.weeye.view.activity.setting;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

/**
 * Time wheels of the unlocked-and-not-recorded screen: type 0 sets the start time; any other type
 * sets the end time.
 */
public final class TimePickedListener2 implements OnTwoWheelChangedListener {
    public final int type;
    public final LockUnrecordedActivity activity;

    public TimePickedListener2(LockUnrecordedActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onOptionsChanged(int hourIndex, int minuteIndex) {
        // The first index picks the hour, and the same index selects that hour's list of minutes,
        // for example (2, 5) gives "02:05". A picked time counts as an unsaved change.
        String time = ((String) activity.hourList.get(hourIndex)) + ":"
                + ((String) ((ArrayList) activity.minuteList.get(hourIndex)).get(minuteIndex));
        activity.hasUnsavedChanges = true;
        switch (type) {
            case 0:
                activity.startTime = time;
                activity.tv_start_time.setText(time);
                return;
            default:
                activity.endTime = time;
                activity.tv_end_time.setText(time);
                return;
        }
    }
}
