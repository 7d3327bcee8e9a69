/*
 * Holds one mutable boolean flag, false until a caller sets it.
 */
package app;

public final class BooleanHolderB {
    public boolean flag;
}
