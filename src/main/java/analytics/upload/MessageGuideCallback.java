/*
 * Receives a list result from a remote binder call and hands it to a thread waiting on a shared
 * AtomicReference. dispatchTransaction decodes transaction code 2 into a typed list of zzoh and
 * passes it to onResult, which stores the list and wakes the waiters.
 */
package analytics.upload;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.BinderStub;
import com.google.android.gms.internal.measurement.ParcelHelpers;
import com.google.android.gms.measurement.internal.zzoh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageGuideCallback extends BinderStub implements IListCallback {
    public final AtomicReference result;

    public MessageGuideCallback(ConsentManager consentManager, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.result = atomicReference;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
            ArrayList createTypedArrayList = parcel.createTypedArrayList(zzoh.CREATOR);
            ParcelHelpers.enforceNoDataAvail(parcel);
            onResult(createTypedArrayList);
            return true;
        }
        // Any transaction code other than 2 is left unhandled and returns false.
        return false;
    }

    @Override
    public final void onResult(List list) {
        AtomicReference atomicReference = this.result;
        // Setting and notifying under the reference's own monitor means a thread waiting on it
        // inside synchronized(result) cannot miss the wakeup.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
