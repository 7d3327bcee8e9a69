/*
 * Pairs a DeviceSyncManager with a Date; both are set once in the constructor and held in final
 * fields.
 */
package frames;

import java.util.Date;

public final class TimestampedValue {
    public final DeviceSyncManager owner;
    public final Date timestamp;

    public TimestampedValue(DeviceSyncManager deviceSyncManager, Date date) {
        this.owner = deviceSyncManager;
        this.timestamp = date;
    }
}
