/*
 * Typed wrapper that MapsCreatorProxy builds from code 2 replies; its constructor forwards the
 * binder, token and version unchanged.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class MapFragmentDelegateProxy extends oO0O00 {

    public MapFragmentDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
