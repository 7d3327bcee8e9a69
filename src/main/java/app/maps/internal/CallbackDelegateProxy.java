/*
 * Thin oO0O00 subclass whose constructor passes its remote binder, token and version straight
 * through; IMapCallback delivers its instances.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class CallbackDelegateProxy extends oO0O00 {

    public CallbackDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
