/*
 * Binder interface for an event handler: zzf returns an int, and onEvent passes an event's origin,
 * name, parameters and timestamp.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEventHandlerProxy extends IInterface {
    int zzf() throws RemoteException;

    /**
     * Unlike zzf, this method declares no RemoteException.
     */
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
