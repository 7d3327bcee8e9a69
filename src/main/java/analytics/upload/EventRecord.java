/*
 * Immutable record of an event's count, timestamps and duration, tied to a name and origin, plus
 * four nullable boxed values. The constructor validates through Preconditions, and the two
 * with-methods copy every field into a new record, replacing only what they take.
 */
package analytics.upload;

import com.google.android.gms.common.internal.Preconditions;

public final class EventRecord {
    public final long count;
    public final String name;
    public final String origin;
    public final long firstTimestamp;
    public final long lastTimestamp;
    public final Long previousCount;
    public final long currentTimestamp;
    public final long duration;
    public final Long previousDuration;
    public final Long lastEventId;
    public final Boolean enabled;

    /**
     * Longs arrive as firstTimestamp, lastTimestamp, count, currentTimestamp, duration, so count
     * is third here though declared first. A null or empty name or origin, or a negative value in
     * any of them except currentTimestamp, makes the constructor throw.
     */
    public EventRecord(String str, String str2, long j, long j2, long j3, long j4, long j5, Long l, Long l2, Long l3, Boolean bool) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkArgument(j >= 0);
        Preconditions.checkArgument(j2 >= 0);
        Preconditions.checkArgument(j3 >= 0);
        Preconditions.checkArgument(j5 >= 0);
        this.name = str;
        this.origin = str2;
        this.firstTimestamp = j;
        this.lastTimestamp = j2;
        this.count = j3;
        this.currentTimestamp = j4;
        this.duration = j5;
        this.previousCount = l;
        this.previousDuration = l2;
        this.lastEventId = l3;
        this.enabled = bool;
    }

    public final EventRecord withCurrentTimestamp(long j) {
        String str = this.name;
        String str2 = this.origin;
        long j2 = this.firstTimestamp;
        long j3 = this.lastTimestamp;
        long j4 = this.count;
        long j5 = this.duration;
        Long l = this.previousCount;
        Long l2 = this.previousDuration;
        Long l3 = this.lastEventId;
        Boolean bool = this.enabled;
        // Building through the constructor reruns the checks, and j itself is never validated, so
        // any value is accepted.
        return new EventRecord(str, str2, j2, j3, j4, j, j5, l, l2, l3, bool);
    }

    public final EventRecord withDetails(Long l, Long l2, Boolean bool) {
        String str = this.name;
        String str2 = this.origin;
        long j = this.firstTimestamp;
        long j2 = this.lastTimestamp;
        long j3 = this.count;
        long j4 = this.currentTimestamp;
        long j5 = this.duration;
        return new EventRecord(str, str2, j, j2, j3, j4, j5, this.previousCount, l, l2, bool);
    }
}
