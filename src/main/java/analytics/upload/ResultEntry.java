/*
 * Immutable record pairing a time and duration in milliseconds with an enabled flag and a sink of
 * type a0; the constructor only assigns fields.
 */
package analytics.upload;

public final class ResultEntry {
    public final long timeMillis;
    public final long durationMillis;
    public final boolean enabled;
    public final com.google.android.gms.internal.measurement.a0 sink;

    public ResultEntry(long timeMillis, long durationMillis, boolean enabled,
                       com.google.android.gms.internal.measurement.a0 sink) {
        this.timeMillis = timeMillis;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.sink = sink;
    }
}
