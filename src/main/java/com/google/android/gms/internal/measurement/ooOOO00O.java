package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ooOOO00O extends BinderStub implements oO0o0000 {
    public final AtomicReference OooO0Oo = new AtomicReference();
    public boolean OooO0o0;

    public ooOOO00O() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    public static final Object OooO0OO(Class type, Bundle bundle) {
        Object value;
        if (bundle == null || (value = bundle.get("")) == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException exception) {
            String expected = type.getCanonicalName();
            String actual = value.getClass().getCanonicalName();
            Log.w("", o00O0O_2.OooO0o0("Unexpected object type. Expected, Received: ", expected, ", ", actual), exception);
            throw exception;
        }
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelpers.readParcelable(data, Bundle.CREATOR);
        ParcelHelpers.enforceNoDataAvail(data);
        OooOooO(bundle);

        reply.writeNoException();
        return true;
    }

    public final Bundle OooO0O0(long timeoutMs) {
        synchronized (this.OooO0Oo) {
            if (!this.OooO0o0) {
                try {
                    this.OooO0Oo.wait(timeoutMs);
                } catch (InterruptedException exception) {
                    return null;
                }
            }
            return (Bundle) this.OooO0Oo.get();
        }
    }

    @Override
    public final void OooOooO(Bundle result) {
        synchronized (this.OooO0Oo) {
            try {
                this.OooO0Oo.set(result);
                this.OooO0o0 = true;
            } finally {
                this.OooO0Oo.notify();
            }
        }
    }
}
