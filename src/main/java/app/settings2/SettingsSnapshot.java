/*
 * Immutable bundle of one parsed settings result. It holds a timestamp, the settings source, a
 * file record, two weights and a retry count. The constructor stores each value as given, with no
 * range or null checks.
 */
package app.settings2;

import app.dispatch.FileRecord;

import app.pet.feed.SettingsSource;

public final class SettingsSnapshot {
    public final long timestamp;
    public final SettingsSource settings;
    public final FileRecord record;
    public final double primaryWeight;
    public final double secondaryWeight;
    public final int retryCount;

    public SettingsSnapshot(long timestamp, SettingsSource settings, FileRecord record, double primaryWeight, double secondaryWeight, int retryCount) {
        this.timestamp = timestamp;
        this.settings = settings;
        this.record = record;
        this.primaryWeight = primaryWeight;
        this.secondaryWeight = secondaryWeight;
        this.retryCount = retryCount;
    }
}
