/*
 * Binder interface of the measurement service. Most calls take a zzr request that identifies the
 * calling app. Results come back either as return values or through IListCallback and
 * IBatchCallback. Only the methods that return a value declare RemoteException.
 */
package analytics.upload;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IMeasurementService extends IInterface {
    List getConditionalUserProperties(String packageName, String origin, String name) throws RemoteException;

    /**
     * Returns its list directly rather than through a callback, unlike getSessionData.
     */
    List getEventsForApp(String packageName, String origin, zzr request) throws RemoteException;

    /**
     * The result arrives through callback.onResult rather than as a return value.
     */
    void getSessionData(zzr request, Bundle params, IListCallback callback);

    zzao getAppInfo(zzr request) throws RemoteException;

    byte[] computeEventBytes(zzbh event, String packageName) throws RemoteException;
    
    void resetAnalyticsData(zzr request);

    /**
     * Batches are delivered through callback.onBatch, one zzoq per call.
     */
    void fetchBatches(zzr request, zzoo params, IBatchCallback callback);

    String getAppInstanceId(zzr request) throws RemoteException;

    void logTimedEvent(long timestamp, String eventName, String params, String packageName);

    void setDefaultParameters(Bundle defaults, zzr request);

    void setConditionalUserProperty(zzr request, zzaf userProperty);

    void clearStorage(zzr request);

    void cleanUp(zzr request);

    void registerApp(zzr request);

    void initialize(zzr request);

    void startSession(zzr request);

    void endSession(zzr request);

    void setUserProperty(zzpl property, zzr request);

    /**
     * Scoped by a zzr request; queryUserProperties below takes a name instead.
     */
    List getUserProperties(String packageName, String origin, boolean includeInternal, zzr request) throws RemoteException;

    void logEvent(zzah event, zzr request);

    void sendEventData(zzbh event, zzr request);

    List queryUserProperties(String packageName, String origin, String name, boolean includeInternal) throws RemoteException;
}
