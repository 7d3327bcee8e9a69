package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.binder2.IObjectWrapper;

/**
 * The certificate-data binder interface ("com.google.android.gms.common.internal.ICertData"):
 * zzd() hands over the wrapped certificate bytes, zze() their hash.
 */
public interface ICertData extends IInterface {
    IObjectWrapper zzd() throws RemoteException;

    int zze() throws RemoteException;
}
