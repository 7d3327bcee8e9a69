package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

/**
 * Binder proxy for the map's settings delegate: each setting is sent as one int with its own
 * transaction code (see maps.delegate.CallbackDispatcher).
 */
public final class DelegateProxyC extends oO0O00 {

    public DelegateProxyC(IBinder iBinder, String interfaceDescriptor, int type) {
        super(iBinder, interfaceDescriptor, type);
    }
}
