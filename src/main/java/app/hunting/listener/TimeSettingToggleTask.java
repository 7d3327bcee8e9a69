/*
 * A Runnable that sets the switchTimeWaterLog switch of a TimeSettingActivity from an ApiCallback.
 * Index 0 applies the callback's flag and every other index applies its negation. The activity is
 * the callback's target, cast on each run, and the change goes through setSwitchStateSilently.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.TimeSettingActivity;

import app.dispatch.ApiCallback;

/** Sets the time watermark switch to the held value, or to its opposite. */
public final class TimeSettingToggleTask implements Runnable {
    public final int index;
    public final ApiCallback holder;

    public TimeSettingToggleTask(ApiCallback holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override public final void run() {
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if the target is not a TimeSettingActivity.
                TimeSettingActivity activity = (TimeSettingActivity) holder.target;
                activity.setSwitchStateSilently(activity.switchTimeWaterLog, holder.flag);
                return;
            }
            default: {
                TimeSettingActivity activity = (TimeSettingActivity) holder.target;
                // Here the switch gets the opposite of the flag, for example false when the flag
                // is true.
                activity.setSwitchStateSilently(activity.switchTimeWaterLog, !holder.flag);

                return;
            }
        }
    }
}
