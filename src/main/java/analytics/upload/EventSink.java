/*
 * Receives each logged event's origin, name, parameter bundle and timestamp.
 */
package analytics.upload;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
