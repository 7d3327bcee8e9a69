/*
 * Value type handed to IDelegateCallback.onResult; its constructor only forwards the binder, token
 * and version to oO0O00.
 */
package app.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class ResultDelegateProxy extends oO0O00 {

    public ResultDelegateProxy(IBinder remote, String interfaceToken, int version) {
        super(remote, interfaceToken, version);
    }
}
