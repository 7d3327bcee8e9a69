/*
 * Binder stub that forwards measurement events to an AnalyticsEventForwarder. Transaction 1 reads
 * origin, name, a Bundle and a timestamp from the parcel in that order, checks that no data is
 * left, and logs the event. Transaction 2 replies with the forwarder's identity hash, the same
 * value zzf returns. Any other code returns false.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;

import app.device.upgrade.AnalyticsEventForwarder;

public final class oOO0OOO
extends BinderStub
implements IEventHandlerProxy {
    public final AnalyticsEventForwarder OooO0Oo;

    public oOO0OOO(AnalyticsEventForwarder analyticsEventForwarder) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.OooO0Oo = analyticsEventForwarder;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        String name;
        switch (code) {
            default: {
                return false;
            }
            case 2: {
                code = System.identityHashCode(this.OooO0Oo);
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            }
            case 1: 
        }
        // The read order must match the order the caller wrote the fields; reading one out of
        // place would misread every field after it.
        String origin = data.readString();
        name = data.readString();
        Bundle bundle = (Bundle)ParcelHelpers.readParcelable(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        ParcelHelpers.enforceNoDataAvail(data);
        this.onEvent(origin, name, bundle, timestamp);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        this.OooO0Oo.logEvent(origin, name, bundle, timestamp);
    }

    @Override
    public final int zzf() {
        return System.identityHashCode(this.OooO0Oo);
    }
}
