/*
 * Stores a label with the device's elapsed-realtime clock reading taken at construction, after the
 * host's clock is checked to be non-null.
 */
package analytics.upload;

import android.os.SystemClock;

public final class SessionMarker {
    public final long createdAtMillis;
    public final String label;

    public SessionMarker(HostConfig hostConfig, String label) {
        this.label = label;
        hostConfig.getClock().getClass();
        this.createdAtMillis = SystemClock.elapsedRealtime();
    }
}
