/*
 * Two mutable ints; the one-argument constructor sets only value, leaving secondValue at zero.
 */
package app;

public final class IntPairHolder {
    public int value;
    public int secondValue;

    public IntPairHolder() {
    }

    public IntPairHolder(int value) {
        this.value = value;
    }
}
