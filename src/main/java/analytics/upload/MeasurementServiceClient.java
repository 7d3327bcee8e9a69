package analytics.upload;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.OooO0O0_2;
import com.google.android.gms.common.internal.OooO0OO_2;
import com.google.android.gms.common.internal.OooO_2;
import com.google.android.gms.common.internal.o00000OO_2;

import app.dialog.ConnectionFailedListener;

/**
 * Binder client for the measurement service. It supplies the interface descriptor and start action
 * that the base class uses to bind.
 */
public final class MeasurementServiceClient extends OooO_2 {
    @Override
    public final String OooOOO() {
        // This descriptor must match the string used in queryLocalInterface below, or local
        // binders are never recognized.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, o00000OO_2 supervisor, ConnectionFailedListener listener, int i, OooO0O0_2 callbacks, OooO0OO_2 failedListener, String str) {
        super(context, looper, supervisor, listener, i, callbacks, failedListener, str);
    }

    @Override
    public final int OooO0O0() {
        // A fixed value returned to the base class. It has to stay as it is unless the base
        // class's contract changes.
        return 12451000;
    }

    /**
     * Returns null for a null binder.
     */
    @Override
    public final IInterface OooO0Oo(IBinder binder) {
        // A null binder yields no interface instead of a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // In the same process the local object is returned directly. Otherwise calls go across the
        // binder through a proxy.
        if (queryLocalInterface instanceof IMeasurementService) {
            return (IMeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(binder);
    }
}
