/*
 * Forwards logged analytics events to an ActionDispatcher, with the behavior fixed by the kind
 * given at construction. Kind 0 wraps a MultiModeCallback whose payload is a HashSet of event
 * names, and only names in that set are sent, as code 2 with the name under "events". Any other
 * kind wraps a CallbackDispatcher and forwards events that zzc.zzc accepts, as code 3 with name,
 * timestamp and parameters.
 */
package app.device.upgrade;

import android.os.Bundle;

import java.util.HashSet;

import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zziq;
import com.google.firebase.analytics.connector.internal.zzc;

import analytics.upload.EventSink;

import app.dispatch4.ActionDispatcher;

import app.dispatch5.MultiModeCallback;

public final class AnalyticsEventForwarder implements EventSink {
    public final int kind;
    public final Object target;

    public AnalyticsEventForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // analytics.upload.EventSink
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MultiModeCallback multiModeCallback = (MultiModeCallback) obj;
                if (((HashSet) multiModeCallback.payload).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    int i2 = 2;
                    // If zziq.zzb returns null, the original event name is kept; otherwise its
                    // result is sent in place of the name.
                    String sanitize = zziq.zzb(str2, zzhc.zzc, zzhc.zza);
                    if (sanitize != null) {
                        str2 = sanitize;
                    }
                    bundle2.putString("events", str2);
                    ((ActionDispatcher) multiModeCallback.target).onAnalyticsEvent(i2, bundle2);
                    return;
                }
                return;
            default:
                // A null origin string drops the event in this branch, though its value is not
                // otherwise used.
                if (str != null) {
                    if (zzc.zzc(str2)) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("name", str2);
                        bundle3.putLong("timestampInMillis", j);
                        // The caller's bundle is nested unchanged under "params" next to the name
                        // and timestamp.
                        bundle3.putBundle("params", bundle);
                        ((ActionDispatcher) ((CallbackDispatcher) obj).target).onAnalyticsEvent(3, bundle3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
