/*
 * Immutable wrapper around a single LongRange reference, stored as given without a null check.
 */
package app.data;

public final class RangeHolder {
    public final LongRange range;

    public RangeHolder(LongRange range) {
        this.range = range;
    }
}
