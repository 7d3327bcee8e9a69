/*
 * A Runnable that sets the motion switch of a MonitorTimeActivity from an ApiCallback. Index 0
 * uses the callback's flag and every other index uses its negation. The activity is the callback's
 * target, cast on each run, and the switch is set through setSwitchStateSilentlyCompat.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.MonitorTimeActivity;

import app.dispatch.ApiCallback;

/** Sets the monitor time switch to the held value, or to its opposite. */
public final class MonitorTimeToggleTask implements Runnable {
    public final int index;
    public final ApiCallback holder;

    public MonitorTimeToggleTask (ApiCallback holder, int index){
        this.index = index;
        this.holder = holder;
    }

    @Override public final void run() {
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if the target is not a MonitorTimeActivity.
                MonitorTimeActivity activity = (MonitorTimeActivity) holder.target;
                activity.setSwitchStateSilentlyCompat(activity.motionSwitch, holder.flag);

                return;
            }
            default: {
                MonitorTimeActivity activity = (MonitorTimeActivity) holder.target;
                // Here the switch gets the opposite of the flag, for example false when the flag
                // is true.
                activity.setSwitchStateSilentlyCompat(activity.motionSwitch, !holder.flag);

                return;
            }
        }
    }
}
