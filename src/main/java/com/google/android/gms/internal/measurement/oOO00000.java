package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface oOO00000 extends IInterface {
    int zzf() throws RemoteException;

    /**
     * Unlike zzf, this method declares no RemoteException.
     */
    void OooO0o0(String origin, String name, Bundle params, long timestamp);
}
