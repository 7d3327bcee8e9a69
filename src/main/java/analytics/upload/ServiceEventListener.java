/*
 * Forwards events to a remote delegate of the measurement service. If the call fails with
 * RemoteException, the error is logged as a warning through the service's MeasurementCore logger,
 * which requireInitializedComponent checks first. When OooO0Oo is null, the failure is dropped
 * without logging, and the event is never retried.
 */
package analytics.upload;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventListener implements UserInfoCallback {
    public final com.google.android.gms.internal.measurement.IEventHandlerProxy delegate;
    public final AppMeasurementDynamiteService service;

    public ServiceEventListener(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.IEventHandlerProxy delegate) {
        this.service = service;
        this.delegate = delegate;
    }

        @Override
        public final void logEvent(String origin, String eventName, Bundle bundle, long timestamp) {
            try {
                this.delegate.onEvent(origin, eventName, bundle, timestamp);
            } catch (RemoteException e) {
                MeasurementCore measurementCore = service.OooO0Oo;
                if (measurementCore != null) {
                    AppLogger logger = measurementCore.logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    logger.warnLogger.log(e, "Event listener threw exception");
                }
            }
        }
}
