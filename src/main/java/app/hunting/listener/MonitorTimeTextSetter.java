/*
 * Takes the selection from a two-wheel picker and turns it into an hour:minute string for one of
 * six monitor time fields chosen by index. The hour comes from the period's hour list, and the
 * minute comes from the minute list stored at the same hour position, so each hour can offer its
 * own minutes. Once the text is set, the activity rebuilds its time JSON from the fields and
 * passes it to setMonitorTime, so every pick hands over the whole schedule rather than one field.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.MonitorTimeActivity;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

/** Writes the hour:minute picked on a two-wheel picker into one of the monitor time fields and saves the time. */
public final class MonitorTimeTextSetter implements OnTwoWheelChangedListener {
    /**
     * Fixed at construction; picks the target field as the switch below maps it.
     */
    public final int index;
    public final MonitorTimeActivity activity;

    public MonitorTimeTextSetter(MonitorTimeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * index2 is the position on the hour wheel; options2 is the position within that hour's minute
     * list.
     */
    @Override public final void onOptionsChanged(int index2, int options2) {
        // Cases 0 and 1 write the first period, 2 and 3 the second, 4 startTime3Text; every other index,
        // including negative ones, writes endTime3Text.
        switch (index) {
            case 0: {
                int defaultValue = MonitorTimeActivity.defaultValue;

                // Example: if hours1 at position 2 is "08" and minutes1 at 2 holds {"00","30"},
                // options2 = 1 gives "08:30". A position outside either list throws
                // IndexOutOfBoundsException.
                String time = (String) activity.hours1.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes1.get(index2)).get(options2);
                activity.startTime1Text.setText(time);
                // The field text is set before saving so that buildTimeJson reads the value just
                // picked.
                activity.setMonitorTime(activity.buildTimeJson());

                return;
            }

            case 1: {
                int defaultValue = MonitorTimeActivity.defaultValue;

                String time = (String) activity.hours1.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes1.get(index2)).get(options2);
                activity.endTime1Text.setText(time);
                activity.setMonitorTime(activity.buildTimeJson());

                return;
            }
            case 2: {
                int defaultValue = MonitorTimeActivity.defaultValue;

                // Period 2 reads its own lists hours2 and minutes2, so its choices can differ from
                // period 1.
                String time = (String) activity.hours2.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes2.get(index2)).get(options2);
                activity.startTime2Text.setText(time);
                activity.setMonitorTime(activity.buildTimeJson());
                return;
            }

            case 3: {

                int defaultValue = MonitorTimeActivity.defaultValue;

                String time = (String) activity.hours2.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes2.get(index2)).get(options2);
                activity.endTime2Text.setText(time);
                activity.setMonitorTime(activity.buildTimeJson());
                return;
            }

            case 4: {
                int defaultValue = MonitorTimeActivity.defaultValue;

                // Period 3 reads hours3 and minutes3, shared by cases 4 and default.
                String time = (String) activity.hours3.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes3.get(index2)).get(options2);
                activity.startTime3Text.setText(time);
                activity.setMonitorTime(activity.buildTimeJson());
                return;
            }
            default: {
                int defaultValue = MonitorTimeActivity.defaultValue;

                String time = (String) activity.hours3.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutes3.get(index2)).get(options2);
                activity.endTime3Text.setText(time);
                activity.setMonitorTime(activity.buildTimeJson());
                return;
            }

        }
    }
}
