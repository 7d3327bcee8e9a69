package app.hunting.listener;

import com.fenrofen.device.hunting.view.MonitorTimeActivity;

import java.util.ArrayList;

import app.popup.OnTwoWheelChangedListener;

/** Writes the hour:minute picked on a two-wheel picker into one of the monitor time fields and saves the time. */
public final class MonitorTimeTextSetter implements OnTwoWheelChangedListener {
    public final int index;
    public final MonitorTimeActivity activity;

    public MonitorTimeTextSetter(MonitorTimeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * index2 selects the hour entry and, through the matching inner list of minutes, the minute
     * entry options2; both lists are indexed by the same hour position.
     */
    @Override public final void onOptionsChanged(int index2, int options2) {
        // Cases 0 and 1 write the A fields, 2 and 3 the B fields, 4 textC1; every other index,
        // including negative ones, writes textC2.
        switch (index) {
            case 0: {
                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                // The hour and minute entries are cast to String, so the picker lists must hold
                // strings or this throws ClassCastException.
                String time = (String) activity.hoursA.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesA.get(index2)).get(options2);
                activity.textA1.setText(time);
                // The field text is set before saving so that createTime reads the value just
                // picked.
                activity.saveTime(activity.createTime());

                return;
            }

            case 1: {
                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                String time = (String) activity.hoursA.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesA.get(index2)).get(options2);
                activity.textA2.setText(time);
                activity.saveTime(activity.createTime());

                return;
            }
            case 2: {
                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                String time = (String) activity.hoursB.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesB.get(index2)).get(options2);
                activity.textB1.setText(time);
                activity.saveTime(activity.createTime());
                return;
            }

            case 3: {

                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                String time = (String) activity.hoursB.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesB.get(index2)).get(options2);
                activity.textB2.setText(time);
                activity.saveTime(activity.createTime());
                return;
            }

            case 4: {
                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                String time = (String) activity.hoursC.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesC.get(index2)).get(options2);
                activity.textC1.setText(time);
                activity.saveTime(activity.createTime());
                return;
            }
            default: {
                int defaultValue = MonitorTimeActivity.DEFAULT_VALUE;

                String time = (String) activity.hoursC.get(index2) + ":"
                        + (String) ((ArrayList) activity.minutesC.get(index2)).get(options2);
                activity.textC2.setText(time);
                activity.saveTime(activity.createTime());
                return;
            }

        }
    }
}
