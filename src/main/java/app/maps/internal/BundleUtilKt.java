package app.maps.internal;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Moves map state between the caller's bundle and the copy that is sent to the remote side.
 */
public final class BundleUtilKt {

    private BundleUtilKt() {
    }

    // Either bundle may be missing (no saved state); then there is nothing to copy.
    public static void copyBundle(Bundle from, Bundle to) {
        if (from == null || to == null) {
            return;
        }
        to.putAll(from);
    }

    public static void copy(Bundle from, Bundle to) {
        copyBundle(from, to);
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        if (value != null) {
            bundle.putParcelable(key, value);
        }
    }
}
