/*
 * Picker listener that turns two wheel indexes into an "HH:MM"-style string for
 * LockAutoLockActivity. The first index picks an hour from the activity's hours list and also
 * picks which inner minutes list to read. The second index picks the minute from that list.
 * Depending on type, the result becomes the daily start or end time: it is stored on the activity,
 * shown in its text view and logged.
 */
package com.dormelin.weeye.view.activity.setting;

import android.util.Log;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

public final class LockAutoLockTimeListener implements OnTwoWheelChangedListener {
    public final int type;
    public final LockAutoLockActivity activity;

    @Override
    public final void onOptionsChanged(int tens, int units) {
        // Type 0 edits the start time and every other type edits the end time; both branches first
        // mark the activity as changed.
        switch (this.type) {
            case 0:
                this.activity.setHasChanges(true);
                // The minutes list must hold one inner list per hour index, or get(tens) fails;
                // e.g. tens 2 and units 5 give hours[2] + ":" + minutes[2][5].
                this.activity.startDaily = ((String) this.activity.hours.get(tens)) + ":" + ((String) ((ArrayList) this.activity.minutes.get(tens)).get(units));
                this.activity.tv_daily_start_time.setText(this.activity.startDaily);
                Log.e(this.activity.className, "showStartDaily start = " + this.activity.startDaily);
                return;
            default:
                this.activity.setHasChanges(true);
                this.activity.endDaily = ((String) this.activity.hours.get(tens)) + ":" + ((String) ((ArrayList) this.activity.minutes.get(tens)).get(units));
                this.activity.tv_daily_end_time.setText(this.activity.endDaily);
                Log.e(this.activity.className, "showStartDaily start = " + this.activity.endDaily);
                return;
        }
    }

    public LockAutoLockTimeListener(LockAutoLockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
