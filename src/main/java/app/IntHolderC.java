/*
 * Wraps one int value, fixed by the constructor and never changed afterwards.
 */
package app;

public final class IntHolderC {
    public final int value;

    public IntHolderC(int value) {
        this.value = value;
    }
}
