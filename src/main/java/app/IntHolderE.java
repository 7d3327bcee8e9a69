/*
 * Wraps one int value, fixed by the constructor and never changed afterwards.
 */
package app;

public final class IntHolderE {
    public final int value;

    public IntHolderE(int value) {
        this.value = value;
    }
}
