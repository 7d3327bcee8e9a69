/*
 * Receives the panorama-ready callback over Binder and passes the delegate it carries to onResult.
 * onTransact accepts only code 1. It turns the incoming binder into a ResultDelegateProxy and
 * checks that the parcel is fully read before calling onResult.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.maps.internal.ResultDelegateProxy;
import app.maps.internal.IDelegateCallback;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

public final class StreetViewReadyCallbackStub extends RemoteStub implements IDelegateCallback {
    public final int callbackType;

    public StreetViewReadyCallbackStub(int type) {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 4);
        this.callbackType = type;
    }

    @Override
    public final boolean onTransact(int type, Parcel source, Parcel reply) {
        if (type == 1) {
            IBinder binder = source.readStrongBinder();
            ResultDelegateProxy dlgt = null;
            if (binder != null) {
                // A binder from this process yields its local ResultDelegateProxy. A remote one is
                // wrapped in a new proxy under the panorama delegate descriptor, and a null binder
                // passes null on.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (local instanceof ResultDelegateProxy) {
                    dlgt = (ResultDelegateProxy) local;
                } else {
                    dlgt = new ResultDelegateProxy(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 5);
                }
            }

            ParcelUtilKt.enforceNoDataAvail(source);
            this.onResult(dlgt);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onResult(ResultDelegateProxy delegate) {
        // Both branches first require a non-null delegate, naming it "delegate" in the failure
        // message.
        switch (this.callbackType) {
            case 0:
                com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate, "delegate");
                throw null;
            default:
                com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate, "delegate");
                throw null;
        }
    }
}
