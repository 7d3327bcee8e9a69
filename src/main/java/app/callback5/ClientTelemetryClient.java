/*
 * Connects to the client telemetry service over a binder by filling in the hooks of OooOO0_2, in
 * the same way as the notification telemetry client but with its own descriptor and start action.
 * OooO0Oo wraps a bound IBinder in a ClientTelemetryProxy. OooOO0 builds an extras Bundle from the
 * logging options kept at construction. The constructor fixes the base's third argument at 270 and
 * its last at 0, passing the rest through.
 */
package app.callback5;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.OooOO0_2;
import com.google.android.gms.common.internal.Oooo000_2;

import api.signin.ConnectionListener;

import app.features.Features;

import app.player.ClientSettings;

public final class ClientTelemetryClient extends OooOO0_2 {

    /**
     * Set once in the constructor and read each time OooOO0 builds its Bundle.
     */
    private final Oooo000_2 loggingOptions;

    @Override
    public final int OooO0O0() {
        return 203400000;
    }

    @Override
    public final IInterface OooO0Oo(IBinder iBinder) {
        // A null binder gives a null interface instead of a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An in-process object of the proxy type is reused as is; any other binder is wrapped in a
        // new proxy with the same descriptor and a fixed 2.
        return queryLocalInterface instanceof ClientTelemetryProxy ? (ClientTelemetryProxy) queryLocalInterface : new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override
    public final Feature[] OooO0oo() {
        return Features.REQUIRED_FEATURES;
    }

    @Override
    public final Bundle OooOO0() {
        Oooo000_2 options = this.loggingOptions;
        // getClass() throws a NullPointerException here if no options were supplied, before any
        // Bundle is built.
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.o000oOoO;
        // When the options hold no string, the Bundle is returned empty rather than holding a null
        // "api" entry.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String OooOOO() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean OooOOOo() {
        return true;
    }

    public ClientTelemetryClient(Context context, Looper looper, ClientSettings clientSettings, Oooo000_2 options, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        // The two ConnectionListener arguments fill the connection-callback and connection-failure
        // slots of the base constructor.
        super(context, looper, 270, clientSettings, connectionListener, connectionListener2, 0);
        this.loggingOptions = options;
    }
}
