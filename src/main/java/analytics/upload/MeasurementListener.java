/*
 * Supplies the context, event store, measurement scheduler, clock and app metadata callback that
 * measurement code draws on.
 */
package analytics.upload;

import android.content.Context;

import app.cache4.CleanupCallback;

import com.google.android.gms.common.util.Clock;

public interface MeasurementListener {
    Context getContext();

    AppLogger getEventStore();
    TaskScheduler getAppMeasurement();

    Clock getTaskExecutor();
    CleanupCallback getAppMetadata();
}
