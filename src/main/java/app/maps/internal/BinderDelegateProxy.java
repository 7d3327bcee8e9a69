/*
 * Adds no behaviour of its own: the one constructor forwards the binder, interface token and
 * version to oO0O00 unchanged.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class BinderDelegateProxy extends oO0O00 {

    public BinderDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
