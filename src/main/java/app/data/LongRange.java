/*
 * Immutable pair of long bounds, start and end; the constructor stores them without checking their
 * order.
 */
package app.data;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
