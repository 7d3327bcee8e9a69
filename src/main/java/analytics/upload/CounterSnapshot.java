/*
 * Plain mutable holder for seven long counters, read and written directly by callers.
 */
package analytics.upload;

public final class CounterSnapshot {
    public long firstCount;
    public long secondCount;
    public long thirdCount;
    public long fourthCount;
    public long fifthCount;
    public long sixthCount;
    public long seventhCount;
}
