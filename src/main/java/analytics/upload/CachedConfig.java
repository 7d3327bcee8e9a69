/*
 * Immutable value holder that bundles a cached configuration's settings, name, property map,
 * parser source, timing values, timestamp and version, all set once by the constructor.
 */
package analytics.upload;

import java.util.HashMap;

public final class CachedConfig {
    public final long endTime;
    public final com.google.android.gms.internal.measurement.g0 settings;
    public final String name;
    public final ParamParser source;
    public final long startTime;
    public final long timestamp;
    /**
     * Stores the caller's map reference rather than a copy, so later changes made through that map
     * show up here.
     */
    public final HashMap properties;
    public final long lastUpdate;
    public final int version;

    public CachedConfig(long timestamp, com.google.android.gms.internal.measurement.g0 settings, String name, HashMap properties, ParamParser source, long endTime, long startTime, long lastUpdate, int version) {
        this.timestamp = timestamp;
        this.settings = settings;
        this.name = name;
        this.properties = properties;
        this.source = source;
        this.endTime = endTime;
        this.startTime = startTime;
        this.lastUpdate = lastUpdate;
        this.version = version;
    }
}
