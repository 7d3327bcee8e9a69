/*
 * Immutable record of one user property: its name, origin, string value, raw value and timestamp.
 */
package analytics.upload;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyEntry {
    public final long timestamp;
    public final Object rawValue;
    public final String origin;
    public final String value;
    public final String name;

    public UserPropertyEntry(String name, String origin, String value, long timestamp, Object rawValue) {
        // Name and value must be non-empty, while origin and rawValue are stored unchecked and may
        // be null.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(value);
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
        this.rawValue = rawValue;
    }
}
