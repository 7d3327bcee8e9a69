/*
 * Holds one event as an immutable value: name, origin, parameter bundle and two timestamps.
 * fromEvent reads these from a zzbh parcel, and toParcel builds a new zzbh from them.
 */
package analytics.upload;

import app.text2.MiscUtils;

import android.os.Bundle;

import androidx.core.provider.OooO0o_2;

import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;

public final class EventData {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;
    public final long triggerTimestamp;

    /**
     * The arguments run in a different order from the fields: both timestamps first, then the
     * bundle, then name and origin.
     */
    public EventData(long j, long j2, Bundle bundle, String str, String str2) {
        this.name = str;
        this.origin = str2;
        this.params = bundle;
        this.timestamp = j;
        this.triggerTimestamp = j2;
    }

    public static EventData fromEvent(zzbh zzbhVar) {
        String str = zzbhVar.o000oOoO;
        String str2 = zzbhVar.OoooOOo;
        Bundle bundle = zzbhVar.OoooOOO.o000000();
        return new EventData(zzbhVar.OoooOo0, zzbhVar.OoooOoO, bundle, str, str2);
    }

    public final zzbh toParcel() {
        // The parcel gets a new Bundle built from params, so it does not share this object's
        // top-level Bundle.
        return new zzbh(this.name, new zzbf(new Bundle(this.params)), this.origin, this.timestamp, this.triggerTimestamp);
    }

    @Override
    public final String toString() {
        String bundle = this.params.toString();
        String str = this.origin;
        int length = String.valueOf(str).length();
        String str2 = this.name;
        // The 13 + 8 covers the 21 label characters. String.valueOf counts a null origin or name
        // as "null".
        StringBuilder sb = new StringBuilder(bundle.length() + String.valueOf(str2).length() + length + 13 + 8);
        OooO0o_2.OooOoo(sb, "origin=", str, ",name=", str2);
        return MiscUtils.appendTwo(",params=", bundle, sb);
    }
}
