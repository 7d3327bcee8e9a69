/*
 * Adapts Android's Binder so that each incoming call is checked and then handed to one abstract
 * dispatch method, and the stub returns itself as its own binder.
 */
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean dispatchTransaction(int type, Parcel in, Parcel out);

    @Override
    public boolean onTransact(int type, Parcel in, Parcel out, int code) throws RemoteException {
        // Codes above 16777215, the last user transaction code, go to Binder's own handling first.
        // Only the ones it declines reach dispatchTransaction.
        if (type > 16777215) {
            if (super.onTransact(type, in, out, code)) {
                return true;
            }
        } else {
            // User codes must carry the registered descriptor token, or enforceInterface throws.
            in.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(type, in, out);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
