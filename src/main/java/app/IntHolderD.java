/*
 * Wraps one int value, fixed by the constructor and never changed afterwards.
 */
package app;

public final class IntHolderD {
    public final int value;

    public IntHolderD(int value) {
        this.value = value;
    }
}
