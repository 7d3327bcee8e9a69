/*
 * Runnable holding an owning dispatcher plus timestamp and duration values; when run it reaches
 * the core through the dispatcher's ResetManager and queues a TaskRunnable built from itself on
 * that core's worker scheduler.
 */
package analytics.upload;

import java.util.Objects;

import app.dispatch4.ActionDispatcher;

import app.hunting.listener.TaskRunnable;

public final class DelayedTask implements Runnable {
    public final ActionDispatcher owner;
    public final long timestamp;
    public final long duration;

    public DelayedTask(
            ActionDispatcher owner,
            long timestamp,
            long duration
    ) {
        // Rejects a null owner at construction, so run can dereference it without checking.
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ActionDispatcher dispatcher = owner;
        // The dispatcher's second element must be a ResetManager whose core is a MeasurementCore,
        // or these casts throw ClassCastException.
        ResetManager manager = (ResetManager) dispatcher.getSecond();
        MeasurementCore core = (MeasurementCore) manager.core;

        TaskScheduler scheduler = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        scheduler.executeOnWorker(new TaskRunnable(this, 9));
    }
}
