/*
 * Receives a status-and-location reply on the ILocationStatusCallback binder interface and passes
 * it to a ResultCallback. Only code 1 is handled: it reads a Status and then a Location, requires
 * that no data remain, and dispatches both. Any other code returns false.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

import app.encoding.ResultDispatcher;

import tasks.ResultCallback;

public final class LocationStatusStub extends RemoteStub {
    public final ResultCallback callback;

    public LocationStatusStub(ResultCallback resultCallback) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 3);
        this.callback = resultCallback;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelUtilKt.readParcelable(parcel, Location.CREATOR);
        ParcelUtilKt.enforceNoDataAvail(parcel);
        ResultDispatcher.dispatch(status, location, this.callback);
        return true;
    }
}
