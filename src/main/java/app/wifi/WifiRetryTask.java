/*
 * Consumes the Boolean outcome of a changeWifi run and retries failed runs. On success it sets
 * geofenceFinished. On a failure while retryCount is below 5, it starts a five-second timer whose
 * run calls changeWifi again, then increments the count. Starting from zero, five consecutive
 * failures each schedule a retry, and the sixth resets the count to 0 without retrying.
 */
package app.wifi;

import android.net.wifi.WifiInfo;

import java.util.concurrent.TimeUnit;


import app.util.function.Action;
import app.util.function.ValueConsumer;


import io.reactivex.Completable;
import io.reactivex.Scheduler;


import io.reactivex.internal.functions.ObjectHelper;


import provider.SchedulerProvider;

public final class WifiRetryTask implements ValueConsumer, Action {
    public final WifiChangeReceiver owner;
    public final WifiInfo wifiInfo;

    public WifiRetryTask(WifiChangeReceiver owner, WifiInfo wifiInfo) {
        this.owner = owner;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public void accept(Object result) {
        boolean success = (Boolean) result;
        WifiChangeReceiver receiver = owner;

        if (success) {
            receiver.geofenceFinished = true;
        } else if (receiver.retryCount < 5) {
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler sch = SchedulerProvider.DEFAULT;
            ObjectHelper.requireNonNull(unit, "unit is null");
            ObjectHelper.requireNonNull(sch, "scheduler is null");

            // retry the wifi change after 5 seconds: RxJava's Completable timer runs this task's
            // run() after a 5-second delay on the scheduler.
            WifiRetryTask task = new WifiRetryTask(receiver, wifiInfo);
            Completable.timer(5L, unit, sch).subscribe(task::run);

            receiver.retryCount++;
        } else {
            receiver.retryCount = 0;
        }
    }

    @Override
    public void run() {
        // Starts a fresh changeWifi, which disposes the previous subscription before subscribing
        // again.
        owner.changeWifi(wifiInfo);
    }
}
