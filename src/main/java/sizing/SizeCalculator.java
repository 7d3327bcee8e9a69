/*
 * Sums the entry sizes of a HeartbeatEntry once and caches the total in cachedSize, where -1 means
 * not yet computed. Later calls return the cached total, so changes to the source after the first
 * call are not reflected.
 */
package sizing;

import heartbeat.HeartbeatEntry;
import heartbeat.SizedList;

public final class SizeCalculator {
    public static final SizeCompanion Companion = new SizeCompanion();
    public long cachedSize;
    public final HeartbeatEntry source;

    public SizeCalculator(HeartbeatEntry heartbeatEntry) {
        this.source = heartbeatEntry;
        this.cachedSize = -1L;
    }

    public final long computeSize() {
        long j = this.cachedSize;
        // The -1 sentinel is set by the constructor; any other value, including 0, is returned
        // directly.
        if (j != -1) {
            return j;
        }
        // The cache is reset to 0 before summing, so an empty source caches 0 and that 0 is
        // returned from then on.
        this.cachedSize = 0L;
        SizedList entries = this.source;
        int count = entries.count();
        for (int i = 0; i < count; i++) {
            // Each size is widened to long before it is added; for sizes 3 and 5 the cached total
            // becomes 8.
            this.cachedSize += (long) entries.sizeAt(i);
        }
        return this.cachedSize;
    }
}
