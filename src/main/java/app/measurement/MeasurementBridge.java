/*
 * Implements VolumeChangeListener by forwarding every call except generateEventId to the wrapped
 * ooooO0O0 client through OooO00o, handing it a new task object built from the call's arguments
 * and the client itself. Setter and logging calls return as soon as the task is handed over. Query
 * calls first create a BundleReceiver, pass it into the task, then block in awaitBundle with a
 * per-method limit and pull a typed value out of the returned bundle. So a query's result depends
 * on what reaches the receiver within that wait, and each call uses its own receiver.
 */
package app.measurement;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.oOO0;
import com.google.android.gms.internal.measurement.oOO00O0;
import com.google.android.gms.internal.measurement.oOO00OO;
import com.google.android.gms.internal.measurement.oOO0O0;
import com.google.android.gms.internal.measurement.oOO0O000;
import com.google.android.gms.internal.measurement.oOO0O0O0;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.ooooO000;
import com.google.android.gms.internal.measurement.ooooO0O0;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.upload.VolumeChangeListener;

public final class MeasurementBridge implements VolumeChangeListener {

    /**
     * Shared by every method and never reassigned, so all tasks from one bridge go to the same
     * client.
     */
    public final ooooO0O0 client;

    public MeasurementBridge(ooooO0O0 client) {
        this.client = client;
    }

    @Override // analytics.upload.VolumeChangeListener
    public final void setDefaultEventParameters(Bundle bundle) {
        ooooO0O0 client = this.client;
        // The client is both the dispatcher and a constructor argument of the task it dispatches.
        client.OooO00o(new oOO00O0(client, bundle, 1));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final void logEvent(String origin, String name, Bundle bundle) {
        ooooO0O0 client = this.client;
        // Uses the same task class as logEventUnfiltered; only the final int argument differs, 1
        // here and 0 there.
        client.OooO00o(new oOO00OO(client, origin, name, bundle, 1));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final void logEventUnfiltered(String origin, String name, Bundle bundle) {
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO00OO(client, origin, name, bundle, 0));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final void beginTimedEvent(String name) {
        ooooO0O0 client = this.client;
        // Shares its task class with endTimedEvent; the two differ only in the final argument, 1
        // versus 0.
        client.OooO00o(new oOO0O000(client, name, 1));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final void endTimedEvent(String name) {
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0O000(client, name, 0));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final String getAppInstanceId() {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0O0(client, receiver, 1));
        // Waits with a limit of 50, a tenth of the 500 used by the other string getters.
        return (String) BundleReceiver.getValue(String.class, receiver.awaitBundle(50L));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final String getCurrentScreenClass() {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        // Uses the four-argument task constructor with false, unlike getAppInstanceId and
        // getGmpAppId; getCurrentScreenName differs from this call only by passing 3 instead of 4.
        client.OooO00o(new oOO0O0(client, receiver, 4, false));
        return (String) BundleReceiver.getValue(String.class, receiver.awaitBundle(500L));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final String getCurrentScreenName() {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0O0(client, receiver, 3, false));
        return (String) BundleReceiver.getValue(String.class, receiver.awaitBundle(500L));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final String getGmpAppId() {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0O0(client, receiver, 0));
        return (String) BundleReceiver.getValue(String.class, receiver.awaitBundle(500L));
    }

    @Override // analytics.upload.VolumeChangeListener
    public final long generateEventId() {
        return this.client.OooO0Oo();
    }

    @Override // analytics.upload.VolumeChangeListener
    public final List getConditionalUserProperties(String name, String prefix) {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new ooooO000(client, name, prefix, receiver));
        // Waits up to 5000, ten times the limit of the string getters.
        List list = (List) BundleReceiver.getValue(List.class, receiver.awaitBundle(5000L));
        // A missing list becomes Collections.EMPTY_LIST, so callers never receive null, but that
        // list is immutable.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override // analytics.upload.VolumeChangeListener
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0O0O0(client, origin, prefix, includeInternal, receiver));
        BaseBundle bundle = receiver.awaitBundle(5000L);
        // A null or empty bundle yields the immutable Collections.EMPTY_MAP, which callers must
        // not modify.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        // Sized to the bundle, though entries of other types are dropped below; for example a=5L,
        // b=true, c="x" gives a map of a=5 and c="x".
        HashMap map = new HashMap(bundle.size());
        // Only double, long and string values are passed on
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override // analytics.upload.VolumeChangeListener
    public final int getMaxUserProperties(String origin) {
        BundleReceiver receiver = new BundleReceiver();
        ooooO0O0 client = this.client;
        client.OooO00o(new oOO0(client, origin, receiver, 1));
        // Waits up to 10000, the longest limit of any query in this class.
        Integer num = (Integer) BundleReceiver.getValue(Integer.class, receiver.awaitBundle(10000L));
        // Default limit when no result is received
        if (num == null) {
            return 25;
        }
        // Unboxes the received value unchanged, with no lower or upper bound applied.
        return num.intValue();
    }
}
