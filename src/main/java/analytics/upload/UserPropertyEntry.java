package analytics.upload;

import com.google.android.gms.common.internal.o0OOO0o_2;

public final class UserPropertyEntry {
    public final long timestamp;
    public final Object rawValue;
    public final String origin;
    public final String value;
    public final String name;

    /**
     * name and value are passed to a check call before being stored. origin and rawValue are
     * stored as given.
     */
    public UserPropertyEntry(String name, String origin, String value, long timestamp, Object rawValue) {
        o0OOO0o_2.OooO0o0(name);
        o0OOO0o_2.OooO0o0(value);
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
        this.rawValue = rawValue;
    }
}
