/*
 * Typed wrapper that MapsCreatorProxy creates from code 7 replies; its sole constructor forwards
 * the binder, interface token and version to oO0O00.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class StreetViewPanoramaViewDelegateProxy extends oO0O00 {

    public StreetViewPanoramaViewDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
