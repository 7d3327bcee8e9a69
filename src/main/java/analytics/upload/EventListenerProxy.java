/*
 * Implements IListCallback over an IBinder: onResult writes the list as a typed list into the
 * parcel from OoooO0O and hands it to o000oOoO, reading nothing back.
 */
package analytics.upload;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.oO0O00;

import java.util.List;

public final class EventListenerProxy extends oO0O00 implements IListCallback {
    public EventListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onResult(List list) throws RemoteException {
        Parcel parcel = OoooO0O();
        parcel.writeTypedList(list);
        o000oOoO(parcel);
    }
}
