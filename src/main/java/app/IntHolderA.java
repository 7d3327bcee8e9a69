/*
 * Wraps one int value, fixed by the constructor and never changed afterwards.
 */
package app;

public final class IntHolderA {
    public final int value;

    public IntHolderA(int value) {
        this.value = value;
    }
}
