/*
 * Sends an onBatch call across the binder. It takes a parcel from the base class, writes the zzoq
 * batch into it, and passes the parcel back to a base-class method.
 */
package analytics.upload;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.internal.measurement.ParcelHelpers;
import com.google.android.gms.measurement.internal.zzoq;

public final class BatchUploadProxy extends oO0O00 implements IBatchCallback  {

    public BatchUploadProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void onBatch(zzoq batch) throws RemoteException {
        // The batch is written as the only payload, after whatever the base class puts into the
        // parcel first.
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, batch);
        o000oOoO(parcel);
    }
}
