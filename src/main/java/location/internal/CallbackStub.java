package location.internal;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzg;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

/**
 * Binder stub for the fused location provider callback: code 1 carries the service's result,
 * code 2 tells that the service is finished with the callback.
 */
public abstract class CallbackStub extends RemoteStub {

    public CallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }

    public abstract void onResult(zzg result);

    public abstract void onFinished();

    @Override // binder.RemoteStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            zzg result = ParcelUtilKt.readParcelable(parcel, zzg.CREATOR);
            ParcelUtilKt.enforceNoDataAvail(parcel);
            onResult(result);
            return true;
        }
        if (code == 2) {
            onFinished();
            return true;
        }
        // Any other code returns false so the base class can handle it.
        return false;
    }
}
