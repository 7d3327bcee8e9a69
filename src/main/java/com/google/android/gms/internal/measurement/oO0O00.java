package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder proxy base under its short name: each call goes to the RemoteProxy method of the same
 * meaning (obtain the request parcel with the interface token, transact with or without a reply,
 * one-way).
 */
public abstract class oO0O00 extends RemoteProxy {
    public oO0O00(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public final Parcel OoooO0O() {
        return obtainParcelForKind();
    }

    // Returns the reply, which the caller recycles; RemoteException is rethrown undeclared.
    public final Parcel OoooO(Parcel parcel, int code) {
        return transactForResultSwitch(parcel, code);
    }

    public final Parcel OoooO0(Parcel parcel, int code) throws RemoteException {
        return transactForResultChecked(parcel, code);
    }

    public final Parcel OoooO00(Parcel parcel, int code) throws RemoteException {
        return transactForResultRaw(parcel, code);
    }

    public final void OoooOO0(Parcel parcel, int code) {
        transactVoidForKind(parcel, code);
    }

    public final void o000oOoO(Parcel parcel) throws RemoteException {
        transactOneway(parcel);
    }
}
