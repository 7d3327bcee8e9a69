/*
 * Opens one of three hunting settings pages from the alarm-move screen through the activity's
 * startActivityTo, picked by the mode fixed at construction. Mode 0 opens HuntPirSetActivity, mode
 * 1 opens HuntTimeLapseActivity, and any other value opens MonitoringPeriodActivity. An
 * out-of-range mode such as 5 therefore falls to the default and lands on
 * MonitoringPeriodActivity.
 */
package app.hunting.listener;

import android.view.View;

import com.fenrofen.device.hunting.view.HuntAlarmMoveActivity;
import com.fenrofen.device.hunting.view.HuntPirSetActivity;
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity;
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity;

public final class HuntAlarmMoveClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntAlarmMoveActivity activity;

    public HuntAlarmMoveClickListener(HuntAlarmMoveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = HuntAlarmMoveActivity.DEFAULT_INDEX;
                activity.startActivityTo(HuntPirSetActivity.class);
                break;
            }
            case 1: {
                int i = HuntAlarmMoveActivity.DEFAULT_INDEX;
                activity.startActivityTo(HuntTimeLapseActivity.class);
                break;
            }
            default: {
                int i = HuntAlarmMoveActivity.DEFAULT_INDEX;
                activity.startActivityTo(MonitoringPeriodActivity.class);
                break;
            }
        }
    }
}
