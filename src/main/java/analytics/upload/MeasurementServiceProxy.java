/*
 * Implements IMeasurementService by packing each call into a parcel, for the IBinder that the
 * constructor receives along with the interface name. Every method takes a fresh parcel from
 * OoooO0O and writes its arguments in a fixed order. Calls with a result pass the parcel to OoooO0
 * with an integer code, read the returned reply and recycle it; void calls pass it to OoooOO0 and
 * read nothing back. Parcels are read in the order they were written, so reordering writes or
 * changing a code makes the receiving side decode the call wrongly.
 */
package analytics.upload;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.internal.measurement.ParcelHelpers;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends oO0O00 implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override
    public final List queryUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel parcel = OoooO0O();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = ParcelHelpers.CLASS_LOADER;
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        Parcel reply = OoooO0(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzpl.CREATOR);
        // recycle follows the list build because a recycled parcel must not be read again.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(zzah property, zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, property);
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 12);
    }

    @Override
    public final void getSessionData(zzr metadata, Bundle bundle, IListCallback callback) {
        // No reply is read, so anything this call yields can only come back through callback,
        // which is written as a strong interface after the metadata and bundle.
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        ParcelHelpers.writeParcelable(parcel, bundle);
        ParcelHelpers.writeStrongInterface(parcel, callback);
        OoooOO0(parcel, 31);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, String str3) throws RemoteException {
        Parcel parcel = OoooO0O();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = OoooO0(parcel, 17);
        // The reply is decoded as a list of zzah through zzah.CREATOR, unlike the zzpl lists of
        // the user property queries.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] computeEventBytes(zzbh event, String str) throws RemoteException {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, event);
        parcel.writeString(str);
        Parcel reply = OoooO0(parcel, 9);
        // createByteArray gives null if the other side wrote a null array, so callers may see
        // null.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void resetAnalyticsData(zzr metadata) {
        // resetAnalyticsData, startSession, endSession, initialize, clearStorage, unregisterApp
        // and cleanUp send the same parcel, just metadata, and differ only in the code passed with
        // it.
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 25);
    }

    @Override
    public final void startSession(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 26);
    }

    @Override
    public final void endSession(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 6);
    }

    @Override
    public final void setUserProperty(zzpl userProperty, zzr metadata) {
        Parcel parcel = OoooO0O();
        // userProperty precedes metadata here, while setConditionalUserProperty writes metadata
        // first.
        ParcelHelpers.writeParcelable(parcel, userProperty);
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 2);
    }

    @Override
    public final String getAppInstanceId(zzr metadata) throws RemoteException {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        Parcel reply = OoooO0(parcel, 11);
        // readString may return null when the other side wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void fetchBatches(zzr metadata, zzoo request, IBatchCallback callback) {
        Parcel parcel = OoooO0O();
        // request sits between metadata and callback, and as with getSessionData, only callback
        // can carry results back.
        ParcelHelpers.writeParcelable(parcel, metadata);
        ParcelHelpers.writeParcelable(parcel, request);
        ParcelHelpers.writeStrongInterface(parcel, callback);
        OoooOO0(parcel, 29);
    }

    @Override
    public final void initialize(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 18);
    }

    @Override
    public final void logTimedEvent(long j, String str, String str2, String str3) {
        Parcel parcel = OoooO0O();
        // This is the only call made of plain values: one long, then three strings that may be
        // null.
        parcel.writeLong(j);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        OoooOO0(parcel, 10);
    }

    @Override
    public final void setConditionalUserProperty(zzr metadata, zzaf data) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        ParcelHelpers.writeParcelable(parcel, data);
        OoooOO0(parcel, 30);
    }

    @Override
    public final void setDefaultParameters(Bundle bundle, zzr metadata) {
        Parcel parcel = OoooO0O();
        // The bundle goes through ParcelHelpers.writeParcelable like the other objects, ahead of
        // metadata.
        ParcelHelpers.writeParcelable(parcel, bundle);
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 19);
    }

    @Override
    public final zzao getAppInfo(zzr metadata) throws RemoteException {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        Parcel reply = OoooO0(parcel, 21);
        // readParcelable is given zzao.CREATOR, and its result is cast to zzao before the reply is
        // recycled.
        zzao appInfo = (zzao) ParcelHelpers.readParcelable(reply, zzao.CREATOR);
        reply.recycle();
        return appInfo;
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z, zzr metadata) throws RemoteException {
        Parcel parcel = OoooO0O();
        // Unlike queryUserProperties, two strings are written, then the boolean int, then
        // metadata.
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = ParcelHelpers.CLASS_LOADER;
        parcel.writeInt(z ? 1 : 0);
        ParcelHelpers.writeParcelable(parcel, metadata);
        Parcel reply = OoooO0(parcel, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void clearStorage(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 4);
    }

    @Override
    public final void unregisterApp(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 27);
    }

    @Override
    public final void sendEventData(zzbh event, zzr metadata) {
        Parcel parcel = OoooO0O();
        // event precedes metadata, the same order computeEventBytes uses for event and its string.
        ParcelHelpers.writeParcelable(parcel, event);
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 1);
    }

    @Override
    public final List getEventsForApp(String str, String str2, zzr metadata) throws RemoteException {
        Parcel parcel = OoooO0O();
        // The two strings lead and metadata follows, and the reply is a zzah list like
        // getConditionalUserProperties.
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelHelpers.writeParcelable(parcel, metadata);
        Parcel reply = OoooO0(parcel, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void cleanUp(zzr metadata) {
        Parcel parcel = OoooO0O();
        ParcelHelpers.writeParcelable(parcel, metadata);
        OoooOO0(parcel, 20);
    }
}
