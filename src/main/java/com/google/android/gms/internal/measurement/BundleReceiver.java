/*
 * A binder stub that waits for one Bundle from a remote call: transaction code 1 reads the Bundle
 * from the parcel and hands it to receiveBundle, which stores it and wakes a thread blocked in
 * awaitBundle. bundleRef serves as the monitor for both sides, and received records that a result
 * came, even a null one.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderStub implements IBundleReceiver {
    public final AtomicReference bundleRef = new AtomicReference();
    public boolean received;

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    public static final Object getValue(Class type, Bundle bundle) {
        Object value;
        // A null bundle or a missing value returns null without casting.
        if (bundle == null || (value = bundle.get("")) == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException exception) {
            String expected = type.getCanonicalName();
            String actual = value.getClass().getCanonicalName();
            // A wrong type is logged with both class names before the ClassCastException is
            // rethrown.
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
        // Throws if the parcel holds bytes beyond the Bundle.
        ParcelHelpers.enforceNoDataAvail(data);
        receiveBundle(bundle);

        reply.writeNoException();
        return true;
    }

    public final Bundle awaitBundle(long timeoutMs) {
        synchronized (this.bundleRef) {
            // A result that arrived before this call skips the wait and is returned at once; after
            // a timeout with nothing received, get() gives null.
            if (!this.received) {
                try {
                    this.bundleRef.wait(timeoutMs);
                } catch (InterruptedException exception) {
                    return null;
                }
            }
            return (Bundle) this.bundleRef.get();
        }
    }

    @Override
    public final void receiveBundle(Bundle result) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(result);
                this.received = true;
            } finally {
                // Wakes one thread waiting in awaitBundle.
                this.bundleRef.notify();
            }
        }
    }
}
