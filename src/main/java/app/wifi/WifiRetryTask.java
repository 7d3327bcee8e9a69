package app.wifi;

import android.net.wifi.WifiInfo;

import java.util.concurrent.TimeUnit;

import app.core.ErrorLogger;
import app.core.ExceptionLogger;

import app.util.function.Action;
import app.util.function.ValueConsumer;

import rxbase.DeviceUtils;

import io.reactivex.Scheduler;

import observers.Subscriber;

import io.reactivex.internal.functions.ObjectHelper;

import operators.CountdownEmitter;

import provider.SchedulerProvider;

/**
 * Handles the outcome of one geofence update and schedules retries. Its run() repeats changeWifi
 * for the same network.
 */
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

        // A successful update ends the cycle, and the retry counter is left as is.
        if (success) {
            receiver.geofenceFinished = true;
        } else if (receiver.retryCount < 5) {
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler sch = SchedulerProvider.DEFAULT;
            ObjectHelper.requireNonNull(unit, "unit is null");
            ObjectHelper.requireNonNull(sch, "scheduler is null");

            // retry the wifi change after 5 seconds
            WifiRetryTask task = new WifiRetryTask(receiver, wifiInfo);
            CountdownEmitter timer = new CountdownEmitter(task);

            try {
                Subscriber dest = new Subscriber(timer);
                DeviceUtils.attachEmitter(timer, dest);
                // Runs this task's run() after a 5-second delay.
                DeviceUtils.startSubscription(dest, sch.scheduleDirect(dest, 5L, unit));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                ErrorLogger.report(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }

            // The counter is raised only after scheduling succeeds, so a throw above leaves it
            // unchanged.
            receiver.retryCount++;
        } else {
            receiver.retryCount = 0;
        }
    }

    @Override
    public void run() {
        // Rebuilds the whole request from current device state rather than replaying the old one.
        owner.changeWifi(wifiInfo);
    }
}
