/*
 * A Runnable that sets the switchMotion switch of a MonitoringPeriodActivity from an ApiCallback.
 * Index 0 applies the callback's flag and every other index applies its negation. The activity is
 * read from the callback's target and cast on each run, and the switch is changed through
 * setSwitchStateSilentlyCompat.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.MonitoringPeriodActivity;

import app.dispatch.ApiCallback;

/** Sets the monitoring period switch to the held value, or to its opposite. */
public final class MonitoringPeriodToggleTask implements Runnable {
    public final int index;
    public final ApiCallback holder;

    public MonitoringPeriodToggleTask(ApiCallback apiCallback, int index) {
        this.index = index;
        this.holder = apiCallback;
    }

    @Override public final void run() {
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if the target is not a
                // MonitoringPeriodActivity.
                MonitoringPeriodActivity activity = (MonitoringPeriodActivity) holder.target;
                activity.setSwitchStateSilentlyCompat(activity.switchMotion, holder.flag);

                return;
            }
            default: {
                MonitoringPeriodActivity activity = (MonitoringPeriodActivity) holder.target;
                // Here the switch gets the opposite of the flag, for example false when the flag
                // is true.
                activity.setSwitchStateSilentlyCompat(activity.switchMotion, !holder.flag);

                return;
            }
        }
    }
}
