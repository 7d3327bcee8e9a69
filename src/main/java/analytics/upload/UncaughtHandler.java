/*
 * Logs an exception that ends a scheduler thread to the core's error logger, using the message
 * text given at construction; synchronized so that concurrent thread deaths log one at a time.
 */
package analytics.upload;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    public final TaskScheduler scheduler;
    public final String threadName;

    public UncaughtHandler(TaskScheduler scheduler, String threadName) {
        this.scheduler = scheduler;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        AppLogger logger = ((MeasurementCore) scheduler.core).logger;
        MeasurementCore.requireInitialized(logger);
        logger.errorLogger.logException(throwable, threadName);
    }
}
