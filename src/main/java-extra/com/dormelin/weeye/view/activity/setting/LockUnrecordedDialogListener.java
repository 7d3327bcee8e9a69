/*
 * Takes the hour and minute picked on a two-wheel time dialog and writes them into a
 * LockUnrecordedActivity as its start or end time. The type given at construction decides which
 * one. Each change marks the activity as having unsaved changes and builds an "hour:minute" string
 * from the activity's hourList and minuteList. It stores that string in startTime or endTime and
 * shows it in the matching text view.
 */
package com.dormelin.weeye.view.activity.setting;

import app.popup.OnTwoWheelChangedListener;

public final class LockUnrecordedDialogListener implements OnTwoWheelChangedListener {
    /**
     * 0 selects the start time; any other value selects the end time.
     */
    public final int type;
    public final LockUnrecordedActivity activity;

    public LockUnrecordedDialogListener(LockUnrecordedActivity lockUnrecordedActivity, int type) {
        this.type = type;
        this.activity = lockUnrecordedActivity;
    }

    @Override
    public final void onOptionsChanged(int hourIndex, int minuteIndex) {
        switch (this.type) {
            case 0:
                LockUnrecordedActivity this_onTimeDialog_setStartTime = this.activity;
                this_onTimeDialog_setStartTime.hasUnsavedChanges = true;
                // Minutes are kept in one sublist per hour, so the minute is read from the sublist
                // at hourIndex; e.g. hourIndex 2 and minuteIndex 5 read minuteList.get(2).get(5)
                // and give hourList.get(2) + ":" + that value.
                this_onTimeDialog_setStartTime.startTime = this_onTimeDialog_setStartTime.hourList.get(hourIndex) + ":" + this_onTimeDialog_setStartTime.minuteList.get(hourIndex).get(minuteIndex);
                this_onTimeDialog_setStartTime.tv_start_time.setText(this_onTimeDialog_setStartTime.startTime);
                return;
            default:
                LockUnrecordedActivity this_onTimeDialog_setEndTime = this.activity;
                this_onTimeDialog_setEndTime.hasUnsavedChanges = true;
                this_onTimeDialog_setEndTime.endTime = this_onTimeDialog_setEndTime.hourList.get(hourIndex) + ":" + this_onTimeDialog_setEndTime.minuteList.get(hourIndex).get(minuteIndex);
                this_onTimeDialog_setEndTime.tv_end_time.setText(this_onTimeDialog_setEndTime.endTime);
                return;
        }
    }
}
