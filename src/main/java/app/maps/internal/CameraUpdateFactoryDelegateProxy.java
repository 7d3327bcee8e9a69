/*
 * Typed wrapper that MapsCreatorProxy returns for code 4; its constructor hands the binder, token
 * and version to oO0O00 unchanged.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class CameraUpdateFactoryDelegateProxy extends oO0O00 {

    public CameraUpdateFactoryDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
