/*
 * Writes the time chosen in a picker back into LightScheduleActivity as "hour:minute" text and
 * enables the save button. Type 0 fills text_start_time, and any other type fills text_end_time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.TextView;

import java.util.ArrayList;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

public final class LightScheduleTimeListener implements OnPositionChangeListener {

    public final int type;
    public final LightScheduleActivity activity;

    public final ArrayList hours;
    /**
     * Holds one list of minute strings per hour position, so the minute lookup depends on the
     * chosen hour.
     */
    public final ArrayList minutes;

    public LightScheduleTimeListener(LightScheduleActivity activity, ArrayList hours, ArrayList minutes,
            int type) {
        this.type = type;
        this.activity = activity;
        this.hours = hours;
        this.minutes = minutes;
    }

    /**
     * The type parameter shadows the field: the field picks the text view, and the parameter is
     * the minute index.
     */
    @Override
    public final void onPositionChanged(int position, int type) {
        switch (this.type) {
            case 0:
                LightScheduleActivity scheduleActivity = this.activity;
                scheduleActivity.tv_save.setEnabled(true);
                StringBuilder sb = new StringBuilder();

                Object hour = this.hours.get(position);
                TextView startTimeText = scheduleActivity.text_start_time;
                sb.append((String) hour);
                sb.append(':');

                // For example, position 7 and index 30, with hours[7] = "07" and minutes[7][30] =
                // "30", give "07:30". Elements must be Strings and each minutes entry an
                // ArrayList, or the casts throw.
                Object minute = ((ArrayList) this.minutes.get(position)).get(type);
                sb.append((String) minute);
                startTimeText.setText(sb.toString());
                return;
            default:
                LightScheduleActivity endScheduleActivity = this.activity;
                endScheduleActivity.tv_save.setEnabled(true);
                StringBuilder endSb = new StringBuilder();
                Object endHour = this.hours.get(position);
                TextView endTimeText = endScheduleActivity.text_end_time;
                endSb.append((String) endHour);
                endSb.append(':');
                Object endMinute = ((ArrayList) this.minutes.get(position)).get(type);
                endSb.append((String) endMinute);
                endTimeText.setText(endSb.toString());
                return;
        }
    }
}
