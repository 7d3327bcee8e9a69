/*
 * Typed wrapper that MapsCreatorProxy creates from code 8 replies; its sole constructor forwards
 * the binder, interface token and version to oO0O00.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class StreetViewPanoramaFragmentDelegateProxy extends oO0O00 {

    public StreetViewPanoramaFragmentDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
