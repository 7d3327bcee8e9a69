/*
 * Takes a selection from the two-wheel picker on the sleep period screen and writes it as
 * hour:minute into the start time field for index 0, or into the end time field for any other
 * index. Both cases read the same hour list and the minute lists stored per hour, and this
 * listener does not save anything itself.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

/** Shows the hour:minute picked for the sleep period's start or end time. */
public final class SleepTimeSelectionListener implements OnTwoWheelChangedListener {
    public final int index;
    public final HuntSleepTimeAddActivity activity;

    public SleepTimeSelectionListener(HuntSleepTimeAddActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public final void onOptionsChanged(int index2, int int2) {
        switch (index) {
            case 0: {
                int defaultFlag = HuntSleepTimeAddActivity.DEFAULT_FLAG;

                // index2 picks the hour in hours, and int2 picks the minute in the list at that
                // same position, so "22" and "15" give "22:15". A position outside either list
                // throws IndexOutOfBoundsException.
                String time = (String) activity.hours.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes.get(index2)).get(int2);

                activity.text_start_time.setText(time);
                return;
            }
            default: {
                int defaultFlag = HuntSleepTimeAddActivity.DEFAULT_FLAG;

                String time = (String) activity.hours.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes.get(index2)).get(int2);

                activity.text_end_time.setText(time);
                return;
            }
        }
    }
}
