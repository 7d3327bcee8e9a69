/*
 * Wraps one boolean flag, fixed by the constructor and never changed afterwards.
 */
package app;

public final class BooleanHolderA {
    public final boolean flag;

    public BooleanHolderA(boolean flag) {
        this.flag = flag;
    }
}
