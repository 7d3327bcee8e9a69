/*
 * Binder callback interface with one no-argument call that can throw RemoteException.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDynamiteUploadBatchesCallback
extends IInterface {
    public void zze() throws RemoteException;
}
