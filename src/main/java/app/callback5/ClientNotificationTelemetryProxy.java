/*
 * Binder proxy for the client notification telemetry service, passing its constructor arguments
 * straight to oO0O00.
 */
package app.callback5;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class ClientNotificationTelemetryProxy extends oO0O00 {
    public ClientNotificationTelemetryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
