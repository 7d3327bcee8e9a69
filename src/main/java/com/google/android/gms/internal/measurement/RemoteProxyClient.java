/*
 * Concrete RemoteProxy that also implements the RemoteService marker and adds no behavior of its
 * own.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class RemoteProxyClient extends RemoteProxy implements RemoteService {
    public RemoteProxyClient(IBinder iBinder, String desc, int k) {
        super(iBinder, desc, k);
    }
}
