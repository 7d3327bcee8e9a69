package analytics.upload;

import android.content.Context;

import app.cache4.CleanupCallback;

import showLowPowerReminder.ActionHost;

/**
 * Supplies the Context and shared components a measurement caller needs.
 */
public interface MeasurementListener {
    Context getContext();

    AppLogger getEventStore();
    TaskScheduler getAppMeasurement();

    ActionHost getTaskExecutor();
    CleanupCallback getAppMetadata();
}
