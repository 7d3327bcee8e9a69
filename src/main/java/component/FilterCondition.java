package component;

import analytics.upload.MeasurementCore;
import analytics.upload.TaskScheduler;

/**
 * Base of the measurement components: holds the MeasurementCore they belong to. BaseComponent
 * reads it as core, the trackers as appContext; both name the same core.
 */
public abstract class FilterCondition {
    public final MeasurementCore core;
    public final MeasurementCore appContext;

    public FilterCondition(MeasurementCore core) {
        this.core = core;
        this.appContext = core;
    }

    /**
     * Throws unless called on the measurement worker thread; the scheduler overrides it with the
     * thread check itself.
     */
    public void assertWorkerThread() {
        TaskScheduler scheduler = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        scheduler.assertWorkerThread();
    }

    /** The same worker-thread check, under the name the trackers override. */
    public void stopTracking() {
        assertWorkerThread();
    }
}
