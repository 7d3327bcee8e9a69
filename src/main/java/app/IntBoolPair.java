/*
 * Fixed int and boolean pair; the constructor takes the flag first, then the value.
 */
package app;

public final class IntBoolPair {
    public final int value;
    public final boolean flag;

    public IntBoolPair(boolean flag, int value) {
        this.value = value;
        this.flag = flag;
    }
}
