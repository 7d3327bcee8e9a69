/*
 * Binder interface through which a single zzoq batch is delivered to a receiver.
 */
package analytics.upload;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzoq;

public interface IBatchCallback extends IInterface {
    void onBatch(zzoq list) throws RemoteException;
}
