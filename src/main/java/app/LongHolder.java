/*
 * Holds one mutable long value, zero until a caller sets it.
 */
package app;

public final class LongHolder {
    public long value;
}
