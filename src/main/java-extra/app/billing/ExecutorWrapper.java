package app.billing;

import java.util.concurrent.Executor;

import analytics.upload.AnalyticsService;
import analytics.upload.MeasurementCore;
import analytics.upload.TaskScheduler;

/**
 * Second copy of ExecutorWrapper, outside the build: the default branch of execute (a task
 * scheduler's worker of the measurement copy analytics/upload), which no file constructs.
 */
public final class ExecutorWrapper implements Executor {

    public final Object delegate;
    public final int mode;

    public ExecutorWrapper(Object delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.delegate;
        switch (i) {
            default:
                AnalyticsService analyticsService = (AnalyticsService) obj;
                TaskScheduler taskScheduler = ((MeasurementCore) analyticsService.measurementCore).sessionComponent;
                MeasurementCore.requireInitializedComponent(taskScheduler);
                taskScheduler.executeOnWorker(runnable);
                return;
        }
    }
}
