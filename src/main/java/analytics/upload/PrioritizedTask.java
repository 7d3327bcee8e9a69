/*
 * Wraps a Callable or Runnable as a FutureTask that orders itself for the scheduler's priority
 * queue: priority tasks come first, then the lower creation index. Indices come from the
 * scheduler's shared counter, and a failing task is logged through the core's error logger before
 * the failure is stored.
 */
package analytics.upload;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {

    public final TaskScheduler owner;
    /**
     * The counter starts at Long.MIN_VALUE, so later tasks get larger indices and tasks of equal
     * priority run first-in first-out.
     */
    public final long index = TaskScheduler.taskIdCounter.getAndIncrement();
    public final String name;
    public final boolean priority;

    public PrioritizedTask(TaskScheduler owner, Callable callable, boolean priority) {
        super(callable);
        this.owner = owner;
        // Callable tasks always log their failures under this worker-thread text.
        this.name = "Task exception on worker thread";
        this.priority = priority;
        validate();
    }

    public PrioritizedTask(TaskScheduler owner, Runnable callable, boolean priority, String name) {
        super(callable, null);
        this.owner = owner;
        this.name = name;
        this.priority = priority;
        validate();
    }

    @Override
    public final int compareTo(Object o) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) o;
        if (this.priority == prioritizedTask.priority) {
            if (this.index < prioritizedTask.index) return -1;
            if (this.index > prioritizedTask.index) return 1;
            AppLogger logger = ((MeasurementCore) owner.core).logger;
            MeasurementCore.requireInitialized(logger);
            ErrorLogger rLogger = logger.errorRedactedLogger;
            rLogger.logException(this.index, "Two tasks share the same index. index");
            return 0;
        }
        // Example: a normal task with index MIN_VALUE + 5 compared with a priority task with index
        // MIN_VALUE + 9 returns 1, so the priority task leaves the queue first.
        return this.priority ? -1 : 1;
    }

    @Override
    public final void setException(Throwable throwable) {
        AppLogger logger = ((MeasurementCore) owner.core).logger;
        MeasurementCore.requireInitialized(logger);
        logger.errorLogger.logException(throwable, name);
        super.setException(throwable);
    }

    private void validate() {
        if (this.index == Long.MAX_VALUE) {
            AppLogger logger = ((MeasurementCore) owner.core).logger;
            MeasurementCore.requireInitialized(logger);
            logger.errorLogger.logMessage("Tasks index overflow");
        }
    }
}
