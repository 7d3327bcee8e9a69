/*
 * Connects to the measurement service through Google Play services' BaseGmsClient, giving the base
 * class the descriptor and start action it binds with, and turns the returned binder into a
 * service interface.
 */
package analytics.upload;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;

public final class MeasurementServiceClient extends BaseGmsClient<IInterface> {
    @Override
    public final String getServiceDescriptor() {
        // This must match the descriptor passed to queryLocalInterface below, or a binder from the
        // same process would never be recognized.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight listener, int i, BaseGmsClient.BaseConnectionCallbacks callbacks, BaseGmsClient.BaseOnConnectionFailedListener failedListener, String str) {
        super(context, looper, supervisor, listener, i, callbacks, failedListener, str);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns the in-process implementation for this descriptor, which is
        // cast and used directly. For a binder from another process it returns null, the
        // instanceof test fails, and the binder is wrapped in a MeasurementServiceProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof IMeasurementService) {
            return (IMeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(binder);
    }
}
