package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import binder.RemoteStub;

import app.encoding.ResultDispatcher;

import tasks.ResultCallback;

/**
 * Binder stub for status callbacks; only transaction code 1 is handled.
 */
public final class LocationStatusStub extends RemoteStub {
    public final ResultCallback callback;

    public LocationStatusStub(ResultCallback resultCallback) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 3);
        this.callback = resultCallback;
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int i) {
        // Any other code returns false so the base class can handle it.
        if (i != 1) {
            return false;
        }
        Status status = (Status) DeviceClickListener.readParcelable(parcel, Status.CREATOR);
        // Status must be read before Location, in the order they were written, or the parcel is
        // misread.
        Location location = (Location) DeviceClickListener.readParcelable(parcel, Location.CREATOR);
        DeviceClickListener.finishRead(parcel);
        ResultDispatcher.dispatch(status, location, this.callback);
        return true;
    }
}
