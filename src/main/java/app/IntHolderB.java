/*
 * Holds one mutable int value, zero until a caller sets it.
 */
package app;

public final class IntHolderB {
    public int value;
}
