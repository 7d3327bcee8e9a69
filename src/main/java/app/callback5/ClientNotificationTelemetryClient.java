/*
 * Connects to the client notification telemetry service over a binder by filling in the hooks of
 * OooOO0_2. OooO0Oo turns a bound IBinder into a ClientNotificationTelemetryProxy, using the same
 * descriptor string that OooOOO returns, while OooOOOO supplies the start action. The remaining
 * overrides return fixed values, and the constructor passes every argument unchanged to the base.
 */
package app.callback5;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.OooOO0_2;

import app.api.core.ConnectionCallbacks;
import app.api.core.OnConnectionFailedListener;

import app.player.ClientSettings;

import app.features.Features;

public final class ClientNotificationTelemetryClient extends OooOO0_2 {
    @Override
    public final int OooO0O0() {
        return 253600000;
    }

    @Override
    public final IInterface OooO0Oo(IBinder iBinder) {
        // A null binder gives a null interface instead of a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        // An in-process object of the proxy type is reused as is; any other binder is wrapped in a
        // new proxy with the same descriptor and a fixed 2.
        return queryLocalInterface instanceof ClientNotificationTelemetryProxy ? (ClientNotificationTelemetryProxy) queryLocalInterface : new ClientNotificationTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 2);
    }

    @Override
    public final Feature[] OooO0oo() {
        // The same shared REQUIRED_FEATURES array is returned on every call.
        return Features.REQUIRED_FEATURES;
    }

    @Override
    public final String OooOOO() {
        // The descriptor must match the one used in OooO0Oo, or binder lookups and proxies would
        // disagree.
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final boolean OooOOOo() {
        return true;
    }

    public ClientNotificationTelemetryClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, int i2) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener, i2);
    }
}
