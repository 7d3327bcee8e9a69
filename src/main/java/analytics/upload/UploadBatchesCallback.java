/*
 * Receives upload batches from a remote measurement service over binder and passes them to a
 * thread waiting on a shared AtomicReference. dispatchTransaction reads one zzoq parcelable for
 * transaction code 2 and calls onBatch. onBatch logs the batch count through the host's logger,
 * then stores the batch and notifies the waiters.
 */
package analytics.upload;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.BinderStub;
import com.google.android.gms.internal.measurement.ParcelHelpers;
import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends BinderStub implements IBatchCallback {
    public final AtomicReference result;
    public final ConsentManager host;

    public UploadBatchesCallback(ConsentManager consentManager, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
        this.host = consentManager;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
            zzoq zzoqVar = (zzoq) ParcelHelpers.readParcelable(parcel, zzoq.CREATOR);
            ParcelHelpers.enforceNoDataAvail(parcel);
            onBatch(zzoqVar);
            return true;
        }
        return false;
    }

    @Override
    public final void onBatch(zzoq zzoqVar) {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            AppLogger appLogger = ((MeasurementCore) this.host.core).logger;
            // The logger must pass the initialization check before it is used; this happens inside
            // the lock, before the batch is published.
            MeasurementCore.requireInitializedComponent(appLogger);
            appLogger.verboseLogger.log(zzoqVar.o000oOoO.size(), "[sgtm] Got upload batches from service. count");
            // The batch is published only after logging, so a waiter woken by notifyAll sees the
            // same object whose count was logged.
            atomicReference.set(zzoqVar);
            atomicReference.notifyAll();
        }
    }
}
