package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.RemoteException;

public interface oOo00o00
extends IInterface {
    public void zze() throws RemoteException;
}
