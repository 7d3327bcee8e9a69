/*
 * Immutable holder pairing a safe-parcelable payload with a name and a timestamp; the constructor
 * stores its packageName argument in the name field.
 */
package analytics.upload;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableEntry {
    public final AbstractSafeParcelable parcelable;
    public final String name;
    public final long timestamp;

    public ParcelableEntry(AbstractSafeParcelable parcelable, String packageName, long timestamp) {
        this.parcelable = parcelable;
        this.name = packageName;
        this.timestamp = timestamp;
    }
}
