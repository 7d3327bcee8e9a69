package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.binder2.IObjectWrapper;

/**
 * The certificate-data binder interface ("com.google.android.gms.common.internal.ICertData"):
 * zzd() hands over the wrapped certificate bytes, zze() their hash.
 */
public interface o0000oo_2 extends IInterface {
    IObjectWrapper zzd() throws RemoteException;

    int zze() throws RemoteException;
}
